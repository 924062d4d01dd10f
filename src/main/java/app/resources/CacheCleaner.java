/*
 * Deletes old files from a cache directory, at most once per cleaning interval. cleanIfStale reads
 * the last clean time through prefs and records a new time via setLastCleanTime. It then resolves
 * the directory with buildDirPath and removes the top-level entries whose modification time is
 * older than the age limit.
 */
package app.resources;

import app.config.SettingsStore;
import java.io.File;

public class CacheCleaner {

    public final SettingsStore prefs;
    public final String root;
    /**
     * Not final, so changing it redirects later buildDirPath results.
     */
    public String dirName;

    public CacheCleaner(SettingsStore prefs, String root, String dirName) {
        this.prefs = prefs;
        this.root = root;
        this.dirName = dirName;
    }

    public void cleanIfStale() {
        long now = System.currentTimeMillis();
        long last = prefs.readLongS();
        // Zero means no clean was recorded yet, so the first call only records the time and
        // deletes nothing.
        if (last == 0) {
            setLastCleanTime(now);
            return;
        }

        long elapsed = now - last;
        // A negative elapsed value, such as from a clock set backwards, also returns here.
        // Example: a time recorded 8 days ago gives 691,200,000 ms, which is not below the limit,
        // so cleaning goes ahead.
        if (elapsed < 604_800_000L) {  // 7 days
            return;
        }
        // The new time is recorded before scanning, so a missing or empty directory still waits a
        // full interval before the next try.
        setLastCleanTime(now);

        File dir = new File(this.buildDirPath());
        File[] files = dir.listFiles();
        // listFiles gives null when the path is not a directory or cannot be read.
        if (files == null || files.length == 0) {
            return;
        }
        for (File f : files) {
            long modified = f.lastModified();
            // lastModified returns 0 when the time cannot be read, so such entries are left in
            // place.
            if (modified == 0) continue;

            long age = now - modified;
            if (age > 2_592_000_000L) {  // 30 days
                // Only direct children are checked, and File.delete cannot remove a non-empty
                // subdirectory.
                f.delete();
            }
        }
    }

    /**
     * Joins root, two fixed segments built here from XOR chains, and dirName, separated by the
     * platform separator; the segments are rebuilt on every call.
     */
    public final String buildDirPath() {
        char[] firstChars = new char[9];
        firstChars[8] = (char)(8512 ^ 8500);
        firstChars[2] = (char)(firstChars[8] ^ 24);
        firstChars[4] = (char)(firstChars[8] ^ 7);
        firstChars[3] = (char)(firstChars[4] ^ 3);
        firstChars[1] = (char)(firstChars[3] ^ 21);
        firstChars[7] = (char)(firstChars[1] ^ 3);
        firstChars[5] = (char)(firstChars[4] ^ 27);
        firstChars[6] = (char)(firstChars[7] ^ 15);
        firstChars[0] = (char)(firstChars[1] ^ 13);
        String firstSegment = (new String(firstChars)).intern();
        char[] secondChars = new char[14];
        secondChars[3] = (char)(-8998 ^ -9035);
        secondChars[13] = (char)(secondChars[3] ^ 10);
        secondChars[9] = (char)(secondChars[13] ^ 6);
        secondChars[5] = (char)(secondChars[3] ^ 29);
        secondChars[6] = (char)(secondChars[5] ^ 17);
        secondChars[7] = (char)(secondChars[13] ^ 0);
        secondChars[2] = (char)(secondChars[6] ^ 16);
        secondChars[0] = (char)(secondChars[5] ^ 0);
        secondChars[4] = (char)(secondChars[6] ^ 22);
        secondChars[11] = (char)(secondChars[2] ^ 16);
        secondChars[12] = (char)(secondChars[11] ^ 11);
        secondChars[1] = (char)(secondChars[11] ^ 6);
        secondChars[8] = (char)(secondChars[9] ^ 60);
        secondChars[10] = (char)(secondChars[5] ^ 19);
        String secondSegment = (new String(secondChars)).intern();
        return this.root + File.separator + firstSegment + File.separator + secondSegment + File.separator + this.dirName;
    }

    public final void setLastCleanTime(long time) {
        prefs.setLongH(time);
    }
}
