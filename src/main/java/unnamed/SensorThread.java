/*
 * Starts a dedicated HandlerThread and builds an HttpRequestHandler on its looper, so the
 * handler's work runs off the caller's thread together with the given listener. The constructor
 * does the whole setup: it gets a named logger, starts the thread with a crash handler, then
 * creates the handler.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

public final class SensorThread {
    public final Logger sensorRegistry;
    public final SensorListener listener;
    public final HttpRequestHandler handler;

    public SensorThread(SensorListener l) {
        char[] loggerName = new char[18];
        loggerName[15] = (char) (0x6552 ^ 0x6527);
        loggerName[9] = (char) (loggerName[15] ^ 0x1a);
        loggerName[13] = (char) (loggerName[15] ^ 0x1a);
        loggerName[0] = (char) (loggerName[15] ^ 0x24);
        loggerName[2] = (char) (loggerName[15] ^ 0x14);
        loggerName[6] = (char) (loggerName[13] ^ 0xa);
        loggerName[12] = (char) (loggerName[2] ^ 0x2c);
        loggerName[3] = (char) (loggerName[13] ^ 8);
        loggerName[8] = (char) (loggerName[2] ^ 0x16);
        loggerName[14] = (char) (loggerName[6] ^ 1);
        loggerName[5] = (char) (loggerName[9] ^ 0x21);
        loggerName[11] = (char) (loggerName[2] ^ 0xa);
        loggerName[7] = (char) (loggerName[3] ^ 0x13);
        loggerName[1] = (char) (loggerName[9] ^ 0x1a);
        loggerName[17] = (char) (loggerName[14] ^ 1);
        loggerName[4] = (char) (loggerName[0] ^ 0x3e);
        loggerName[10] = (char) (loggerName[3] ^ 0x15);
        loggerName[16] = (char) (loggerName[8] ^ 0x1b);
        // The logger is looked up by name through DefaultLocales.getLogger and kept for the
        // object's lifetime.
        this.sensorRegistry = DefaultLocales.getLogger(new String(loggerName).intern());
        this.listener = l;
        char[] threadName = new char[20];
        threadName[19] = (char) (0x18c7 ^ 0x18a3);
        threadName[15] = (char) (threadName[19] ^ 0xc);
        threadName[10] = (char) (threadName[15] ^ 9);
        threadName[12] = (char) (threadName[15] ^ 0xd);
        threadName[5] = (char) (threadName[15] ^ 0x1a);
        threadName[11] = (char) (threadName[12] ^ 2);
        threadName[9] = (char) (threadName[11] ^ 9);
        threadName[2] = (char) (threadName[9] ^ 0x1a);
        threadName[1] = (char) (threadName[15] ^ 0xd);
        threadName[16] = (char) (threadName[5] ^ 0);
        threadName[6] = (char) (threadName[19] ^ 0xf);
        threadName[14] = (char) (threadName[5] ^ 0x26);
        threadName[3] = (char) (threadName[6] ^ 0x1c);
        threadName[18] = (char) (threadName[1] ^ 4);
        threadName[13] = (char) (threadName[1] ^ 0x17);
        threadName[17] = (char) (threadName[16] ^ 0x17);
        threadName[7] = (char) (threadName[12] ^ 0x28);
        threadName[4] = (char) (threadName[16] ^ 0x1d);
        threadName[0] = (char) (threadName[5] ^ 0x3c);
        threadName[8] = (char) (threadName[16] ^ 0x13);
        // The priority argument 5 is passed to HandlerThread unchanged.
        HandlerThread thread = new HandlerThread(new String(threadName).intern(), 5);
        // The handler is installed before start, so it covers exceptions thrown during the
        // thread's first message. It receives this instance, whose logger and listener fields are
        // already set.
        thread.setUncaughtExceptionHandler(new CrashHandler(this));
        thread.start();
        // getLooper returns null if the thread is not alive, so start must come first. After start
        // it blocks until the thread has prepared its looper.
        Looper looper = thread.getLooper();
        // The handler is created last, so every other field is assigned before this instance is
        // passed to it.
        this.handler = new HttpRequestHandler(this, looper, l);
    }
}
