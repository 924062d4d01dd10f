/*
 * Supplies a Service2 by passing the primary registry object and a 56-character string, built at
 * run time, to ServiceLoader.load and casting the result. A single provider instance is exposed
 * through a nested holder class. The get method delegates to the static createService, so every
 * get call rebuilds the string and calls load again, and nothing is cached here.
 */
package service;

import supply.ServiceLoader;
import supply.ServiceSupplier;

public final class PrimaryServiceProvider implements ServiceSupplier {

    public static PrimaryServiceProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static Service2 createService() {
        final Service2 primaryService = ServiceRegistry.getPrimaryRegistry();
        // Each character comes from XORing an earlier-assigned entry with a constant, starting
        // from one seed. The order of these lines therefore matters: moving one above its source
        // would read a zero char.
        char[] cs = new char[56];
        cs[5] = (char) (0xffffece5 ^ 0xffffec91);
        cs[8] = (char) (cs[5] ^ 0x11);
        cs[0] = (char) (cs[8] ^ 0x26);
        cs[12] = (char) (cs[0] ^ 0x2d);
        cs[50] = (char) (cs[12] ^ 3);
        cs[2] = (char) (cs[50] ^ 3);
        cs[28] = (char) (cs[5] ^ 0x1a);
        cs[41] = (char) (cs[12] ^ 0x3e);
        cs[37] = (char) (cs[8] ^ 9);
        cs[17] = (char) (cs[0] ^ 0x2f);
        cs[15] = (char) (cs[41] ^ 0x25);
        cs[9] = (char) (cs[37] ^ 0x18);
        cs[52] = (char) (cs[5] ^ 0);
        cs[14] = (char) (cs[17] ^ 2);
        cs[23] = (char) (cs[52] ^ 0x54);
        cs[7] = (char) (cs[9] ^ 6);
        cs[53] = (char) (cs[9] ^ 0x1c);
        cs[26] = (char) (cs[12] ^ 0);
        cs[47] = (char) (cs[52] ^ 0x11);
        cs[11] = (char) (cs[12] ^ 0x1c);
        cs[22] = (char) (cs[41] ^ 0x3d);
        cs[31] = (char) (cs[17] ^ 0x22);
        cs[1] = (char) (cs[2] ^ 0xf);
        cs[20] = (char) (cs[50] ^ 0x1f);
        cs[34] = (char) (cs[28] ^ 2);
        cs[40] = (char) (cs[47] ^ 0x25);
        cs[32] = (char) (cs[8] ^ 0x10);
        cs[29] = (char) (cs[7] ^ 0x5f);
        cs[27] = (char) (cs[15] ^ 0x1a);
        cs[54] = (char) (cs[15] ^ 0x1a);
        cs[55] = (char) (cs[15] ^ 0x11);
        cs[16] = (char) (cs[2] ^ 2);
        cs[49] = (char) (cs[23] ^ 0);
        cs[6] = (char) (cs[34] ^ 0x4c);
        cs[38] = (char) (cs[53] ^ 0xd);
        cs[44] = (char) (cs[9] ^ 2);
        cs[25] = (char) (cs[17] ^ 0x4c);
        cs[48] = (char) (cs[44] ^ 5);
        cs[39] = (char) (cs[6] ^ 0);
        cs[24] = (char) (cs[39] ^ 0x41);
        cs[43] = (char) (cs[52] ^ 0x1b);
        cs[35] = (char) (cs[48] ^ 0x12);
        cs[3] = (char) (cs[7] ^ 0x1c);
        cs[33] = (char) (cs[5] ^ 0x18);
        cs[42] = (char) (cs[2] ^ 0x1c);
        cs[46] = (char) (cs[47] ^ 1);
        cs[36] = (char) (cs[52] ^ 0x16);
        cs[30] = (char) (cs[53] ^ 0x28);
        cs[19] = (char) (cs[41] ^ 0x36);
        cs[13] = (char) (cs[16] ^ 0x4c);
        cs[10] = (char) (cs[39] ^ 0x55);
        cs[51] = (char) (cs[13] ^ 0x45);
        cs[45] = (char) (cs[6] ^ 0x49);
        cs[18] = (char) (cs[11] ^ 0x52);
        cs[21] = (char) (cs[1] ^ 0xe);
        cs[4] = (char) (cs[47] ^ 0xa);
        // intern returns the pooled String instance, so repeated calls pass the same reference.
        // The cast throws ClassCastException if load returns something other than a Service2.
        return (Service2) ServiceLoader.load(primaryService, new String(cs).intern());
    }

    /**
     * Holds the shared provider instance.
     */
    public abstract static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does lazily and only
         * once, so getInstance needs no locking.
         */
        public static final PrimaryServiceProvider INSTANCE = new PrimaryServiceProvider();

        public static PrimaryServiceProvider getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Service2 get() {
        return createService();
    }
}
