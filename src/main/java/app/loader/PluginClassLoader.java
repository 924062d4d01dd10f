/*
 * Loads classes from a file path and tries its own path before the parent for most names. Names
 * beginning with either of two prefixes, built from char chains at runtime, skip the local lookup
 * and use the normal parent-first delegation.
 */
package app.loader;

import dalvik.system.PathClassLoader;

public final class PluginClassLoader extends PathClassLoader {
    /**
     * filesPath becomes the PathClassLoader search path and classLoader becomes the parent used by
     * super.loadClass.
     */
    public PluginClassLoader(String filesPath, ClassLoader classLoader) {
        super(filesPath, classLoader);
    }

    /**
     * Both prefix strings are rebuilt and interned on every call. A class missing from the local
     * path still resolves through the parent, because the ClassNotFoundException from findClass is
     * caught.
     */
    @Override
    public final Class loadClass(String className, boolean resolve) throws ClassNotFoundException {
        // 5-char prefix, chained from buf[3], the only element taken from constants alone.
        char[] buf = new char[5];
        buf[3] = (char) (0x4509 ^ 0x4568);
        buf[0] = (char) (buf[3] ^ 0xb);
        buf[4] = (char) (buf[3] ^ 0x4f);
        buf[2] = (char) (buf[4] ^ 0x58);
        buf[1] = (char) (buf[2] ^ 0x17);
        // Names with the first prefix skip the local lookup entirely and go straight to the
        // parent-first path below.
        if (!className.startsWith(new String(buf).intern())) {
            char[] buf2 = new char[8];
            buf2[6] = (char) (0xa53 ^ 0xa37);
            buf2[7] = (char) (buf2[6] ^ 0x4a);
            buf2[2] = (char) (buf2[6] ^ 0);
            buf2[5] = (char) (buf2[7] ^ 0x47);
            buf2[3] = (char) (buf2[5] ^ 0x1b);
            buf2[0] = (char) (buf2[3] ^ 0x13);
            buf2[1] = (char) (buf2[3] ^ 0x1c);
            buf2[4] = (char) (buf2[5] ^ 6);
            // Classes outside the two excluded prefixes are looked up here first
            if (!className.startsWith(new String(buf2).intern())) {
                // An exception from findClass is dropped rather than rethrown, so a class absent
                // from filesPath falls through to super.loadClass instead of failing.
                try {
                    return findClass(className);
                } catch (ClassNotFoundException ignored) {
                }
            }
        }
        // Reached for either excluded prefix or after a failed local lookup. It uses the standard
        // delegation, which can still throw ClassNotFoundException.
        return super.loadClass(className, resolve);
    }
}
