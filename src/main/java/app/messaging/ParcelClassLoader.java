package app.messaging;

import com.google.android.gms.cloudmessaging.zzd;

import java.util.Objects;

/**
 * A class loader that maps one fixed class name to zzd.class and sends every other name to the
 * standard parent-first lookup. The fixed name is rebuilt from a seed on each call, so the check
 * holds no state. Any lookup of that exact name resolves to zzd, whatever the parent could find.
 */
public final class ParcelClassLoader extends ClassLoader {

    public ParcelClassLoader() {
        // The no-argument superclass constructor makes the system class loader the parent.
        super();
    }

    @Override
    public final Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // The name is rebuilt on every lookup, because nothing is cached in a field.
        char[] classNameChars = classNameChars(900928717 + 595881378 + 109);

        // Objects.equals tolerates a null name and treats it as a mismatch, so null goes to the
        // superclass.
        if (Objects.equals(name, new String(classNameChars).intern())) {
            return zzd.class;
        } else {
            // The standard path checks classes already loaded, then the parent, then findClass,
            // and throws ClassNotFoundException if none of them finds the class.
            return super.loadClass(name, resolve);
        }
    }

    // Decodes the class name that is mapped to zzd
    private char[] classNameChars(int seed) {
        char[] chars = new char[42];
        // Only chars[27] depends on the seed, through its low 16 bits; the other 41 characters are
        // XOR chains from entries set earlier, so the order of these statements matters.
        chars[27] = (char) (0xffff8291 ^ seed);
        chars[25] = (char) (chars[27] ^ 0x29);
        chars[13] = (char) (chars[27] ^ 0x29);
        chars[30] = (char) (chars[25] ^ 0x17);
        chars[35] = (char) (chars[30] ^ 1);
        chars[0] = (char) (chars[13] ^ 7);
        chars[2] = (char) (chars[0] ^ 0xe);
        chars[14] = (char) (chars[0] ^ 0x11);
        chars[9] = (char) (chars[35] ^ 0x17);
        chars[6] = (char) (chars[9] ^ 0xa);
        chars[28] = (char) (chars[9] ^ 0);
        chars[12] = (char) (chars[6] ^ 1);
        chars[15] = (char) (chars[6] ^ 0);
        chars[31] = (char) (chars[27] ^ 0x28);
        chars[5] = (char) (chars[31] ^ 0xa);
        chars[11] = (char) (chars[31] ^ 4);
        chars[24] = (char) (chars[15] ^ 6);
        chars[41] = (char) (chars[14] ^ 6);
        chars[10] = (char) (chars[30] ^ 0x5d);
        chars[17] = (char) (chars[2] ^ 9);
        chars[33] = (char) (chars[9] ^ 2);
        chars[32] = (char) (chars[14] ^ 0x1c);
        chars[7] = (char) (chars[24] ^ 0xe);
        chars[3] = (char) (chars[12] ^ 0x40);
        chars[21] = (char) (chars[35] ^ 1);
        chars[40] = (char) (chars[11] ^ 0);
        chars[36] = (char) (chars[31] ^ 0x26);
        chars[23] = (char) (chars[30] ^ 0x1a);
        chars[37] = (char) (chars[9] ^ 0xa);
        chars[38] = (char) (chars[12] ^ 3);
        chars[4] = (char) (chars[30] ^ 0x14);
        chars[20] = (char) (chars[10] ^ 0x43);
        chars[1] = (char) (chars[23] ^ 6);
        chars[34] = (char) (chars[31] ^ 0);
        chars[16] = (char) (chars[41] ^ 0x1d);
        chars[39] = (char) (chars[1] ^ 0x1f);
        chars[29] = (char) (chars[32] ^ 0x1d);
        chars[26] = (char) (chars[24] ^ 0x47);
        chars[19] = (char) (chars[38] ^ 0xa);
        chars[8] = (char) (chars[12] ^ 2);
        chars[22] = (char) (chars[19] ^ 0x49);
        chars[18] = (char) (chars[11] ^ 0x4f);
        return chars;
    }
}
