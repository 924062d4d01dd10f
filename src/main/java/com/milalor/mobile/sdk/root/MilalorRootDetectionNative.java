/*
 * Loads a native library in its static initializer and declares two native methods, checkForRoot
 * and setLogLevel, that the library implements. Initialization first builds a Logger named by a
 * runtime-assembled string, then calls System.loadLibrary and sets libraryLoaded on success. If
 * loading fails, the error is logged instead of thrown, so the class still initializes with
 * libraryLoaded false. Calling either native method in that state throws UnsatisfiedLinkError.
 */
package com.milalor.mobile.sdk.root;

import java.util.Locale;

import unnamed.DefaultLocales;
import unnamed.Logger;

public class MilalorRootDetectionNative {
    public static final Logger errorReporter;
    /**
     * True only after System.loadLibrary returns normally in the static block. It stays false when
     * loading fails, and nothing else in this class changes it afterwards.
     */
    public static boolean libraryLoaded;

    // Strings below are assembled at runtime from XOR-masked characters.
    static {
        Locale locale = DefaultLocales.DEFAULT;
        char[] cs = new char[24];
        cs[0] = (char) (0xffffab34 ^ 0xffffab65);
        cs[14] = (char) (cs[0] ^ 0x25);
        cs[21] = (char) (cs[0] ^ 0x38);
        cs[18] = (char) (cs[14] ^ 0x3a);
        cs[7] = (char) (cs[14] ^ 0x1b);
        cs[5] = (char) (cs[14] ^ 0x26);
        cs[19] = (char) (cs[5] ^ 0x33);
        cs[13] = (char) (cs[5] ^ 0x31);
        cs[20] = (char) (cs[0] ^ 0x25);
        cs[1] = (char) (cs[13] ^ 0x16);
        cs[11] = (char) (cs[14] ^ 0);
        cs[16] = (char) (cs[11] ^ 0x1b);
        cs[17] = (char) (cs[13] ^ 0xd);
        cs[10] = (char) (cs[0] ^ 0x34);
        cs[23] = (char) (cs[18] ^ 0x2b);
        cs[4] = (char) (cs[16] ^ 0);
        cs[15] = (char) (cs[23] ^ 0xc);
        cs[22] = (char) (cs[4] ^ 0x19);
        cs[2] = (char) (cs[21] ^ 8);
        cs[12] = (char) (cs[7] ^ 0xa);
        cs[6] = (char) (cs[12] ^ 0xa);
        cs[9] = (char) (cs[19] ^ 0x25);
        cs[3] = (char) (cs[9] ^ 0x23);
        cs[8] = (char) (cs[7] ^ 0x1b);
        // Each element is derived from cs[0] or from an element set on an earlier line, so the
        // assignments must keep their order; moving one above its source would read a zero char.
        String s = new String(cs).intern();
        errorReporter = new Logger(s);
        // Set before the load attempt so the flag reads false whenever loadLibrary throws.
        libraryLoaded = false;
        try {
            char[] cs1 = new char[11];
            cs1[8] = (char) (0x7d38 ^ 0x7d53);
            cs1[3] = (char) (cs1[8] ^ 7);
            cs1[1] = (char) (cs1[8] ^ 4);
            cs1[9] = (char) (cs1[8] ^ 0xe);
            cs1[2] = (char) (cs1[9] ^ 0xa);
            cs1[6] = (char) (cs1[2] ^ 0xa);
            cs1[4] = (char) (cs1[6] ^ 0x26);
            cs1[0] = (char) (cs1[1] ^ 0x1b);
            cs1[10] = (char) (cs1[2] ^ 0x1d);
            cs1[7] = (char) (cs1[10] ^ 0x11);
            cs1[5] = (char) (cs1[0] ^ 0x1c);
            System.loadLibrary(new String(cs1).intern());
            // Reached only if loadLibrary did not throw, so the flag cannot be true for a failed
            // load.
            libraryLoaded = true;

        } catch (final UnsatisfiedLinkError e) {
            char[] cs1 = new char[6];
            cs1[0] = (char) (0xffffc289 ^ 0xffffc2fa);
            cs1[5] = (char) (cs1[0] ^ 0x10);
            cs1[3] = (char) (cs1[0] ^ 7);
            cs1[2] = (char) (cs1[3] ^ 0x15);
            cs1[1] = (char) (cs1[3] ^ 0);
            cs1[4] = (char) (cs1[3] ^ 0x1d);
            errorReporter.error(new String(cs1).intern(), e);
        }
    }

    /**
     * Implemented in the loaded native library; the meaning of the int result and of pData's
     * contents is defined there.
     */
    public native int checkForRoot(Object[] pData);

    public native void setLogLevel(int logLevel);

}
