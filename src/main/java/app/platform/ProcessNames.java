/*
 * Finds the current process name and caches it in a static field, so later calls return without
 * work. From Android P onward it asks Application.getProcessName. Before that, it reads the first
 * line of a per-process file whose path is assembled around the pid, briefly relaxing StrictMode
 * to open it.
 */
package app.platform;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import io.sentry.instrumentation.file.SentryFileReader;

import com.google.android.gms.common.util.IOUtils;

import java.io.BufferedReader;
import java.io.IOException;

public abstract class ProcessNames {

    public static String processName;
    public static int processId;

    public static String getProcessName() {
        // A null cache means either the first call or an earlier failed read, so a failed lookup
        // is retried on the next call.
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                // processId is kept after the first lookup, and a value of zero is treated as not
                // yet fetched.
                if (processId == 0) {
                    processId = android.os.Process.myPid();
                }

                String name = null;

                if (processId > 0) {
                    BufferedReader reader = null;
                    try {
                        char[] cs = new char[6];
                        cs[5] = (char) (0xffffba97 ^ 0xffffbab8);
                        cs[2] = (char) (cs[5] ^ 0x5d);
                        cs[1] = (char) (cs[2] ^ 2);
                        cs[4] = (char) (cs[1] ^ 0x13);
                        cs[3] = (char) (cs[1] ^ 0x1f);
                        cs[0] = (char) (cs[5] ^ 0);
                        String path = new String(cs).intern();
                        char[] cs1 = new char[8];
                        cs1[4] = (char) (0x2b4c ^ 0x2b20);
                        cs1[1] = (char) (cs1[4] ^ 0xf);
                        cs1[3] = (char) (cs1[4] ^ 8);
                        cs1[5] = (char) (cs1[4] ^ 5);
                        cs1[0] = (char) (cs1[5] ^ 0x46);
                        cs1[2] = (char) (cs1[1] ^ 0xe);
                        cs1[6] = (char) (cs1[5] ^ 7);
                        cs1[7] = (char) (cs1[4] ^ 9);
                        // The path is the first string, then the pid in decimal, then the second
                        // string.
                        path = path + processId + new String(cs1).intern();
                        // Only opening the file runs under the relaxed disk-read policy; the
                        // finally restores the caller's policy before readLine runs.
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

                        try {

                            try {
                                SentryFileReader fileReader = new SentryFileReader(path);
                                reader = new BufferedReader(fileReader);
                            } finally {
                                StrictMode.setThreadPolicy(policy);
                            }

                            name = reader.readLine();
                            // An empty file makes readLine return null, and this check then throws
                            // NullPointerException. The IOException catch does not stop it, though
                            // the outer finally still closes the reader.
                            com.google.android.gms.common.internal.Preconditions.checkNotNull(name);
                            name = name.trim();
                        } catch (IOException ignored) {
                        }
                    } finally {
                        // Runs on success, on IOException and on any other exception, closing
                        // whatever reader was opened.
                        IOUtils.closeQuietly(reader);
                    }
                }

                // After an IOException name is still null, so the cache stays empty and the next
                // call tries again.
                processName = name;
            }
        }

        return processName;
    }

}
