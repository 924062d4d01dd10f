/*
 * Mirrors the primary provider but starts from ServiceRegistry's secondary registry. createService
 * builds a 56-character string at run time, passes it with that registry object to
 * ServiceLoader.load, and casts the result to Service2. The singleton lives in a nested holder,
 * and get forwards to createService, so each call repeats the string build and the load call
 * without caching.
 */
package service;

import supply.ServiceLoader;
import supply.ServiceSupplier;

public final class SecondaryServiceProvider implements ServiceSupplier {
    public static SecondaryServiceProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static Service2 createService() {
        final Service2 secondaryService = ServiceRegistry.getSecondaryRegistry();
        // The array is filled by a chain of XORs from a single seed, and every step reads an entry
        // assigned earlier in the chain. Reordering lines would feed a zero char into later
        // entries.
        char[] cs = new char[56];
        cs[36] = (char) (0xffffa48b ^ 0xffffa4e9);
        cs[40] = (char) (cs[36] ^ 0x22);
        cs[17] = (char) (cs[40] ^ 0x2c);
        cs[3] = (char) (cs[17] ^ 2);
        cs[42] = (char) (cs[3] ^ 0x1c);
        cs[16] = (char) (cs[40] ^ 0x2c);
        cs[21] = (char) (cs[42] ^ 0x1d);
        cs[27] = (char) (cs[36] ^ 0xd);
        cs[53] = (char) (cs[36] ^ 0xa);
        cs[44] = (char) (cs[36] ^ 0x14);
        cs[15] = (char) (cs[53] ^ 0x1d);
        cs[41] = (char) (cs[17] ^ 0x3c);
        cs[22] = (char) (cs[36] ^ 0xf);
        cs[46] = (char) (cs[22] ^ 9);
        cs[48] = (char) (cs[22] ^ 0x1e);
        cs[20] = (char) (cs[40] ^ 0x32);
        cs[5] = (char) (cs[41] ^ 0x24);
        cs[29] = (char) (cs[36] ^ 0x4f);
        cs[30] = (char) (cs[41] ^ 0x10);
        cs[32] = (char) (cs[16] ^ 0x19);
        cs[54] = (char) (cs[32] ^ 0x1a);
        cs[12] = (char) (cs[36] ^ 0xc);
        cs[43] = (char) (cs[53] ^ 7);
        cs[2] = (char) (cs[27] ^ 1);
        cs[25] = (char) (cs[29] ^ 0xd);
        cs[34] = (char) (cs[2] ^ 2);
        cs[7] = (char) (cs[44] ^ 4);
        cs[24] = (char) (cs[2] ^ 0xf);
        cs[37] = (char) (cs[2] ^ 2);
        cs[6] = (char) (cs[12] ^ 0x4e);
        cs[38] = (char) (cs[42] ^ 0x17);
        cs[31] = (char) (cs[37] ^ 0x22);
        cs[18] = (char) (cs[37] ^ 0x4c);
        cs[50] = (char) (cs[37] ^ 1);
        cs[10] = (char) (cs[2] ^ 0x1b);
        cs[26] = (char) (cs[18] ^ 0x4e);
        cs[47] = (char) (cs[38] ^ 0);
        cs[1] = (char) (cs[48] ^ 0x12);
        cs[28] = (char) (cs[3] ^ 0);
        cs[49] = (char) (cs[7] ^ 0x52);
        cs[39] = (char) (cs[15] ^ 0x55);
        cs[4] = (char) (cs[12] ^ 1);
        cs[9] = (char) (cs[28] ^ 0x1a);
        cs[14] = (char) (cs[2] ^ 0);
        cs[0] = (char) (cs[36] ^ 0x21);
        cs[52] = (char) (cs[38] ^ 0x11);
        cs[35] = (char) (cs[41] ^ 0x31);
        cs[55] = (char) (cs[1] ^ 5);
        cs[45] = (char) (cs[20] ^ 0x1b);
        cs[33] = (char) (cs[34] ^ 0);
        cs[11] = (char) (cs[33] ^ 0x1e);
        cs[19] = (char) (cs[31] ^ 0x28);
        cs[51] = (char) (cs[28] ^ 0xb);
        cs[23] = (char) (cs[21] ^ 0x4f);
        cs[8] = (char) (cs[36] ^ 7);
        cs[13] = (char) (cs[22] ^ 0x4d);
        // Interning makes every call hand load the same String reference. A load result that is
        // not a Service2 makes the cast throw ClassCastException.
        return (Service2) ServiceLoader.load(secondaryService, new String(cs).intern());
    }

    /**
     * Holds the shared provider instance.
     */
    public abstract static class InstanceHolder {
        /**
         * Built during the holder class's one-time lazy initialization, which the first
         * getInstance call triggers and the JVM makes thread-safe without explicit locks.
         */
        public static final SecondaryServiceProvider INSTANCE = new SecondaryServiceProvider();

        public static SecondaryServiceProvider getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Service2 get() {
        return createService();
    }
}
