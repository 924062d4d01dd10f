/*
 * Appends formatted log lines to a per-prefix file in the app's private files directory, doing
 * formatting and disk writes on one background thread. The static initializer fixes the log
 * directory name. The constructor creates that directory, trims it to five files by name order and
 * picks the target file. The first write lazily opens an appending stream. Each write records the
 * caller's time and thread id, then queues a task that builds one line, plus any exception detail,
 * and writes it, so lines land in the order write was called. Failures are reported through the
 * Sentry logcat adapter instead of being thrown.
 */
package app.log;

import android.content.Context;
import android.util.Log;

import app.util3.DataUtils;

import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {

    /**
     * Relative path of two segments joined with the platform separator, resolved against
     * Context.getFilesDir in the constructor.
     */
    public static final String logDirName;

    /**
     * Used only inside tasks run on the single executor thread, so this SimpleDateFormat, which is
     * not thread-safe, is never used by two threads at once.
     */
    public final SimpleDateFormat dateFormat;
    public final java.io.File file;
    /**
     * Written into each line between the timestamp and the caller's thread id, so lines from
     * different sessions appended to one file can be told apart.
     */
    public final long sessionId;
    /**
     * Single-threaded, so queued writes run one at a time in submission order; nothing in this
     * class shuts it down.
     */
    public final ExecutorService executor;
    /**
     * Null until the first write opens it; opened in append mode, so content already in the file
     * is kept.
     */
    public FileOutputStream stream;

    static {
        // Both path segments are assembled from character codes when the class initializes; the
        // joined result is computed once and shared by all instances.
        char[] baseChars = new char[9];
        baseChars[3] = (char) (0xb5 ^ 0xc5);
        baseChars[1] = (char) (baseChars[3] ^ 0x15);
        baseChars[5] = (char) (baseChars[1] ^ 0xd);
        baseChars[6] = (char) (baseChars[5] ^ 1);
        baseChars[8] = (char) (baseChars[1] ^ 0x11);
        baseChars[7] = (char) (baseChars[1] ^ 3);
        baseChars[2] = (char) (baseChars[8] ^ 0x18);
        baseChars[0] = (char) (baseChars[8] ^ 0x1c);
        baseChars[4] = (char) (baseChars[6] ^ 0x1a);
        String base = new String(baseChars).intern();
        String separator = File.separator;
        char[] subDirChars = new char[9];
        subDirChars[2] = (char) (0xffffcb9c ^ 0xffffcbfe);
        subDirChars[5] = (char) (subDirChars[2] ^ 0x2e);
        subDirChars[0] = (char) (subDirChars[2] ^ 6);
        subDirChars[8] = (char) (subDirChars[5] ^ 0x3f);
        subDirChars[1] = (char) (subDirChars[2] ^ 7);
        subDirChars[4] = (char) (subDirChars[5] ^ 0x2b);
        subDirChars[7] = (char) (subDirChars[4] ^ 0);
        subDirChars[3] = (char) (subDirChars[2] ^ 0x17);
        subDirChars[6] = (char) (subDirChars[2] ^ 0xd);
        logDirName = base + separator + new String(subDirChars).intern();
    }

    public LogFileWriter(Context context, String prefix, long sessionId) {
        // The date pattern is assembled from character codes; Locale.US keeps the formatted
        // timestamp independent of the device locale.
        char[] patternChars = new char[23];
        patternChars[10] = (char) (0x6601 ^ 0x6621);
        patternChars[4] = (char) (patternChars[10] ^ 0xd);
        patternChars[20] = (char) (patternChars[10] ^ 0x73);
        patternChars[0] = (char) (patternChars[4] ^ 0x54);
        patternChars[7] = (char) (patternChars[4] ^ 0);
        patternChars[13] = (char) (patternChars[0] ^ 0x43);
        patternChars[17] = (char) (patternChars[10] ^ 0x53);
        patternChars[22] = (char) (patternChars[17] ^ 0x20);
        patternChars[8] = (char) (patternChars[4] ^ 0x49);
        patternChars[9] = (char) (patternChars[4] ^ 0x49);
        patternChars[1] = (char) (patternChars[22] ^ 0x2a);
        patternChars[6] = (char) (patternChars[8] ^ 0x29);
        patternChars[3] = (char) (patternChars[10] ^ 0x59);
        patternChars[12] = (char) (patternChars[1] ^ 0x31);
        patternChars[15] = (char) (patternChars[8] ^ 9);
        patternChars[16] = (char) (patternChars[20] ^ 0x69);
        patternChars[21] = (char) (patternChars[22] ^ 0);
        patternChars[2] = (char) (patternChars[0] ^ 0);
        patternChars[14] = (char) (patternChars[0] ^ 0x14);
        patternChars[18] = (char) (patternChars[2] ^ 0xa);
        patternChars[11] = (char) (patternChars[17] ^ 0x3b);
        patternChars[19] = (char) (patternChars[22] ^ 0x7d);
        patternChars[5] = (char) (patternChars[20] ^ 0x1e);
        String pattern = new String(patternChars).intern();
        this.dateFormat = new SimpleDateFormat(pattern, Locale.US);
        this.executor = Executors.newSingleThreadExecutor();
        // Resolved inside app-private internal storage.
        java.io.File dir = new java.io.File(context.getFilesDir(), logDirName);
        // The result of mkdirs is ignored: if the directory exists or cannot be made, construction
        // continues, and a failed open is reported later in write.
        dir.mkdirs();
        // Pruning runs before this instance's file exists on disk, so with five files kept and a
        // new prefix the directory can hold six afterwards.
        pruneOldFiles(dir);
        char[] suffixChars = new char[4];
        suffixChars[0] = (char) (0xffffe987 ^ 0xffffe9a9);
        suffixChars[1] = (char) (suffixChars[0] ^ 0x5a);
        suffixChars[2] = (char) (suffixChars[0] ^ 0x56);
        suffixChars[3] = (char) (suffixChars[0] ^ 0x5a);
        // File name is the caller's prefix plus a fixed suffix; reusing a prefix appends to the
        // same file.
        file = new java.io.File(dir, prefix + new String(suffixChars).intern());
        this.sessionId = sessionId;
    }

    public void write(String className, String message, Throwable t, LogBackend.LogLevel level) {
        // Time and thread id are captured on the calling thread before queuing, so the line shows
        // when and where the entry was made, not when the executor ran it.
        long ts = System.currentTimeMillis();
        long threadId = Thread.currentThread().getId();
        // The tag comes from tagChars with a computed key and is used only for errors reported
        // from this method.
        String tag = new String(tagChars((0x298ee3a1 ^ 0x5d0f8c53) + 16)).intern();
        // Synchronizing on this makes concurrent first calls open the stream only once.
        synchronized (this) {
            if (stream == null) {
                try {
                    stream = SentryFileOutputStream.Factory.create(
                            new FileOutputStream(file, true), file, true);
                } catch (Exception ex) {
                    // On an open failure the entry is dropped and the stream stays null, so the
                    // next write tries to open the file again.
                    SentryLogcatAdapter.e(tag, new String(openErrorChars(1522026302 + 370872644 + 95)).intern() + file.getAbsolutePath(), ex);
                    return;
                }
            }
        }
        try {
            // submit may throw, for example RejectedExecutionException once the executor is shut
            // down; the catch below logs it and the entry is lost.
            executor.submit(new Runnable() {

                @Override
                public void run() {
                    // Each separator is a single character rebuilt from a character code every
                    // time a task runs.
                    char[] fieldSeparatorChars = {(char) (0x4567 ^ 0x4547)};
                    String fieldSeparator = new String(fieldSeparatorChars).intern();
                    try {
                        // Formats the timestamp captured at the call, not the time this task runs.
                        String born = dateFormat.format(new Date(ts));
                        // Line layout: timestamp, field separator, session id, id separator,
                        // thread id, field separator, level name, level separator, class name,
                        // field separator, message.
                        StringBuilder sb = new StringBuilder();
                        sb.append(born);
                        sb.append(fieldSeparator);
                        sb.append(sessionId);
                        char[] idSeparatorChars = {(char) (0xffffbc96 ^ 0xffffbcbb)};
                        sb.append(new String(idSeparatorChars).intern());
                        sb.append(threadId);
                        sb.append(fieldSeparator);
                        sb.append(level.name());
                        char[] levelSeparatorChars = {(char) (0x2e33 ^ 0x2e1c)};
                        sb.append(new String(levelSeparatorChars).intern());
                        sb.append(className);
                        sb.append(fieldSeparator);
                        sb.append(message);
                        // For UnknownHostException only its message is kept; for anything else the
                        // full stack trace. Log.getStackTraceString returns an empty string for a
                        // null throwable and for a chain holding an UnknownHostException, and the
                        // blank check below skips an empty detail.
                        String exceptionDetailString = t instanceof UnknownHostException
                                ? t.getMessage()
                                : Log.getStackTraceString(t);
                        boolean blank = DataUtils.isBlank(exceptionDetailString);
                        char[] lineEndChars = {(char) (0xffff8bed ^ 0xffff8be7)};
                        String lineEnd = new String(lineEndChars).intern();
                        // The detail goes on its own line after the message; every entry ends with
                        // the line-end string whether or not a detail was added.
                        if (!blank) {
                            sb.append(lineEnd);
                            sb.append(exceptionDetailString);
                        }
                        sb.append(lineEnd);
                        // getBytes uses the platform default charset; a failure here is caught
                        // below and later queued tasks still run.
                        stream.write(sb.toString().getBytes());
                    } catch (Exception ex) {
                        // Without this catch the exception would only be stored in the Future that
                        // submit returns, which is discarded, so the failure would pass unseen;
                        // here it is reported to logcat under its own tag.
                        char[] errorTagChars = new char[22];
                        errorTagChars[7] = (char) (0x25be ^ 0x25d8);
                        errorTagChars[10] = (char) (errorTagChars[7] ^ 0x2a);
                        errorTagChars[3] = (char) (errorTagChars[7] ^ 0xa);
                        errorTagChars[6] = (char) (errorTagChars[10] ^ 0x25);
                        errorTagChars[21] = (char) (errorTagChars[7] ^ 0x14);
                        errorTagChars[5] = (char) (errorTagChars[3] ^ 4);
                        errorTagChars[12] = (char) (errorTagChars[6] ^ 0xe);
                        errorTagChars[19] = (char) (errorTagChars[7] ^ 0x12);
                        errorTagChars[11] = (char) (errorTagChars[21] ^ 0x1d);
                        errorTagChars[13] = (char) (errorTagChars[10] ^ 0xf);
                        errorTagChars[14] = (char) (errorTagChars[13] ^ 0x2c);
                        errorTagChars[8] = (char) (errorTagChars[3] ^ 0x18);
                        errorTagChars[9] = (char) (errorTagChars[8] ^ 0x2b);
                        errorTagChars[20] = (char) (errorTagChars[8] ^ 0x1b);
                        errorTagChars[0] = (char) (errorTagChars[9] ^ 0x17);
                        errorTagChars[4] = (char) (errorTagChars[11] ^ 0x1c);
                        errorTagChars[1] = (char) (errorTagChars[13] ^ 0x26);
                        errorTagChars[17] = (char) (errorTagChars[20] ^ 0xa);
                        errorTagChars[16] = (char) (errorTagChars[4] ^ 0x1f);
                        errorTagChars[15] = (char) (errorTagChars[0] ^ 0x24);
                        errorTagChars[18] = (char) (errorTagChars[20] ^ 0xc);
                        errorTagChars[2] = (char) (errorTagChars[7] ^ 0x16);
                        String errorTag = new String(errorTagChars).intern();
                        char[] errorChars = new char[31];
                        errorChars[2] = (char) (0xffffb860 ^ 0xffffb812);
                        errorChars[16] = (char) (errorChars[2] ^ 0x52);
                        errorChars[10] = (char) (errorChars[16] ^ 0x49);
                        errorChars[30] = (char) (errorChars[16] ^ 0x45);
                        errorChars[23] = (char) (errorChars[30] ^ 9);
                        errorChars[5] = (char) (errorChars[10] ^ 0x49);
                        errorChars[0] = (char) (errorChars[23] ^ 0x29);
                        errorChars[13] = (char) (errorChars[30] ^ 0x45);
                        errorChars[3] = (char) (errorChars[16] ^ 0x4f);
                        errorChars[7] = (char) (errorChars[5] ^ 0x52);
                        errorChars[22] = (char) (errorChars[10] ^ 0x49);
                        errorChars[27] = (char) (errorChars[10] ^ 0xf);
                        errorChars[26] = (char) (errorChars[2] ^ 0x52);
                        errorChars[28] = (char) (errorChars[7] ^ 0x1b);
                        errorChars[19] = (char) (errorChars[22] ^ 0x42);
                        errorChars[20] = (char) (errorChars[27] ^ 0x13);
                        errorChars[4] = (char) (errorChars[30] ^ 0x17);
                        errorChars[25] = (char) (errorChars[26] ^ 0x47);
                        errorChars[21] = (char) (errorChars[30] ^ 2);
                        errorChars[17] = (char) (errorChars[7] ^ 0x16);
                        errorChars[1] = (char) (errorChars[2] ^ 0);
                        errorChars[14] = (char) (errorChars[10] ^ 0x1d);
                        errorChars[9] = (char) (errorChars[10] ^ 0x1d);
                        errorChars[24] = (char) (errorChars[1] ^ 0x1d);
                        errorChars[18] = (char) (errorChars[28] ^ 0xc);
                        errorChars[15] = (char) (errorChars[2] ^ 0x1d);
                        errorChars[8] = (char) (errorChars[5] ^ 0x49);
                        errorChars[12] = (char) (errorChars[18] ^ 2);
                        errorChars[11] = (char) (errorChars[18] ^ 0xb);
                        errorChars[29] = (char) (errorChars[17] ^ 8);
                        errorChars[6] = (char) (errorChars[11] ^ 0x19);
                        SentryLogcatAdapter.e(errorTag, new String(errorChars).intern(), ex);
                    }
                }
            });
        } catch (Exception ex) {
            // Reached only when queuing fails; the entry is not written.
            SentryLogcatAdapter.e(tag, new String(submitErrorChars((0x475f8335 ^ 0x5d7ab51a) - 34)).intern(), ex);
        }
    }

    /**
     * Keeps at most five entries: when more exist, sorts them by File's natural pathname order and
     * deletes the first ones. Example: with eight files sorted as indices 0 to 7, the loop deletes
     * 0, 1 and 2 and five remain. Five or fewer are left untouched, and a null listing, as for a
     * missing or unreadable directory, skips pruning.
     */
    public final void pruneOldFiles(java.io.File dir) {
        java.io.File[] files = dir.listFiles();
        if (files != null) {
            if (files.length > 5) {
                // Order is by name, not by modification time; subdirectories in the listing count
                // toward the five and are delete candidates too.
                Arrays.sort(files);
                for (int i = 0; i < files.length - 5; i++) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * Builds a character array from a key: the key is XORed into one slot and every other slot is
     * derived from already-set slots by fixed XORs, so the text depends only on the key's low 16
     * bits.
     */
    private static char[] openErrorChars(int key) {
        char[] chars = new char[30];
        chars[20] = (char) (0x588d ^ key);
        chars[1] = (char) (chars[20] ^ 0x1e);
        chars[24] = (char) (chars[1] ^ 0x14);
        chars[12] = (char) (chars[24] ^ 1);
        chars[5] = (char) (chars[1] ^ 0x52);
        chars[11] = (char) (chars[24] ^ 8);
        chars[4] = (char) (chars[24] ^ 0x14);
        chars[6] = (char) (chars[4] ^ 0x1d);
        chars[16] = (char) (chars[12] ^ 5);
        chars[19] = (char) (chars[20] ^ 0x4c);
        chars[8] = (char) (chars[1] ^ 0x17);
        chars[7] = (char) (chars[6] ^ 0x1f);
        chars[28] = (char) (chars[8] ^ 0x5f);
        chars[14] = (char) (chars[6] ^ 0xb);
        chars[3] = (char) (chars[8] ^ 0xa);
        chars[9] = (char) (chars[7] ^ 0x1e);
        chars[13] = (char) (chars[24] ^ 0x46);
        chars[18] = (char) (chars[4] ^ 0x15);
        chars[10] = (char) (chars[4] ^ 0x1b);
        chars[15] = (char) (chars[5] ^ 0x45);
        chars[21] = (char) (chars[10] ^ 6);
        chars[23] = (char) (chars[16] ^ 0x42);
        chars[29] = (char) (chars[11] ^ 0x4e);
        chars[22] = (char) (chars[5] ^ 0x47);
        chars[27] = (char) (chars[12] ^ 2);
        chars[26] = (char) (chars[21] ^ 3);
        chars[25] = (char) (chars[11] ^ 7);
        chars[0] = (char) (chars[28] ^ 0x7f);
        chars[17] = (char) (chars[16] ^ 0x17);
        chars[2] = (char) (chars[21] ^ 0x1d);
        return chars;
    }

    /**
     * Same scheme as openErrorChars: one slot comes from the key and the other slots are chained
     * from it by fixed XORs.
     */
    private static char[] submitErrorChars(int key) {
        char[] chars = new char[28];
        chars[1] = (char) (0x367f ^ key);
        chars[16] = (char) (chars[1] ^ 0x52);
        chars[9] = (char) (chars[1] ^ 0x1f);
        chars[5] = (char) (chars[1] ^ 0x52);
        chars[2] = (char) (chars[9] ^ 0x1f);
        chars[3] = (char) (chars[1] ^ 0x1d);
        chars[8] = (char) (chars[16] ^ 0x42);
        chars[21] = (char) (chars[9] ^ 0x15);
        chars[25] = (char) (chars[1] ^ 6);
        chars[13] = (char) (chars[8] ^ 0xb);
        chars[0] = (char) (chars[8] ^ 0x27);
        chars[14] = (char) (chars[3] ^ 1);
        chars[17] = (char) (chars[13] ^ 0x1d);
        chars[27] = (char) (chars[2] ^ 0);
        chars[24] = (char) (chars[9] ^ 0x18);
        chars[22] = (char) (chars[16] ^ 0x45);
        chars[7] = (char) (chars[2] ^ 7);
        chars[26] = (char) (chars[22] ^ 0xa);
        chars[10] = (char) (chars[7] ^ 0x1c);
        chars[20] = (char) (chars[0] ^ 0x20);
        chars[12] = (char) (chars[14] ^ 0x1a);
        chars[15] = (char) (chars[14] ^ 9);
        chars[11] = (char) (chars[7] ^ 1);
        chars[6] = (char) (chars[16] ^ 0x53);
        chars[23] = (char) (chars[5] ^ 0x43);
        chars[4] = (char) (chars[17] ^ 6);
        chars[18] = (char) (chars[5] ^ 0x4f);
        chars[19] = (char) (chars[21] ^ 0x58);
        return chars;
    }

    /**
     * Same key-driven scheme as the two methods above, producing the 22-character tag used by
     * write.
     */
    private static char[] tagChars(int key) {
        char[] chars = new char[22];
        chars[4] = (char) (0x7071 ^ key);
        chars[20] = (char) (chars[4] ^ 0x1c);
        chars[7] = (char) (chars[20] ^ 9);
        chars[8] = (char) (chars[7] ^ 0x12);
        chars[18] = (char) (chars[20] ^ 0xc);
        chars[2] = (char) (chars[4] ^ 3);
        chars[13] = (char) (chars[20] ^ 0x2c);
        chars[14] = (char) (chars[2] ^ 0x1f);
        chars[19] = (char) (chars[4] ^ 7);
        chars[3] = (char) (chars[18] ^ 0xf);
        chars[10] = (char) (chars[18] ^ 0x2f);
        chars[16] = (char) (chars[8] ^ 0x18);
        chars[9] = (char) (chars[20] ^ 0x30);
        chars[12] = (char) (chars[16] ^ 0xb);
        chars[17] = (char) (chars[20] ^ 0xa);
        chars[5] = (char) (chars[8] ^ 0x1c);
        chars[15] = (char) (chars[10] ^ 0x20);
        chars[6] = (char) (chars[2] ^ 0x19);
        chars[21] = (char) (chars[5] ^ 0x1a);
        chars[1] = (char) (chars[4] ^ 0x16);
        chars[0] = (char) (chars[4] ^ 0x3b);
        chars[11] = (char) (chars[19] ^ 0x1b);
        return chars;
    }

}
