package app.core;

import android.os.Handler;
import android.os.Looper;

import app.config2.RemoteSettings;

/**
 * While resumed, hands changed user data to the open chat every interval; paused while the chat
 * is not in front.
 */
public class SyncScheduler {
    public static final long INTERVAL_MS = 30_000L;

    public final RemoteSettings dispatcher;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            dispatcher.flush();
            if (running) handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public SyncScheduler(RemoteSettings dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void resume() {
        if (running) return;
        running = true;
        handler.postDelayed(tick, INTERVAL_MS);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
