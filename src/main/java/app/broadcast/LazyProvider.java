/*
 * Caches the result of a ValueSupplier so the delegate normally runs only once. of() wraps a
 * supplier unless it is already a LazyProvider. get() reads a volatile field that holds a unique
 * sentinel until a value is stored, and takes the object's lock only on that first path. After a
 * value is cached, the delegate reference is cleared. If a different value was stored while the
 * delegate was running, get() throws an IllegalStateException that names both values.
 */
package app.broadcast;

public final class LazyProvider implements ValueSupplier {
    // Marks that no value has been stored yet.
    public static final Object UNINITIALIZED = new Object();
    /**
     * Holds the cached value, or the sentinel until one is stored. It is volatile so the unlocked
     * read in get() sees a fully published value. The check is by identity against a unique
     * object, so a null result is cached like any other value.
     */
    public volatile Object instance = UNINITIALIZED;
    /**
     * The delegate that computes the value. It is set to null right after the value is stored, so
     * this object stops referencing it once the work is done.
     */
    public volatile ValueSupplier provider;

    /**
     * Performs no null check and does not collapse nested wrappers; of() is the checked entry
     * point.
     */
    public LazyProvider(ValueSupplier provider) {
        this.provider = provider;
    }

    public static ValueSupplier of(final ValueSupplier provider) {
        // The call is made only for its side effect: a null provider throws NullPointerException
        // here, before any wrapper is built.
        provider.getClass();
        // An existing LazyProvider is returned as it is. Wrapping twice therefore adds no second
        // lock layer and no second cache.
        if (provider instanceof LazyProvider) {
            return provider;
        }
        return new LazyProvider(provider);
    }

    @Override
    public final Object get() {
        // This is the fast path. Once a value is stored, callers do one volatile read and never
        // take the lock.
        Object object = this.instance;
        if (object == UNINITIALIZED) {
            synchronized (this) {
                // The value is read again under the lock because another thread may have stored it
                // between the first check and entering the monitor. Without this second check the
                // delegate could run twice.
                object = this.instance;
                if (object == UNINITIALIZED) {
                    // The delegate runs while the lock is held, so concurrent callers wait instead
                    // of computing their own copy. If it throws, instance stays the sentinel and
                    // provider is kept, so the next get() tries again.
                    object = this.provider.get();
                    // Reading again after the call detects a value stored during it. The monitor
                    // is reentrant, so a delegate that calls back into this get() on the same
                    // thread can finish that nested call and store a value first.
                    Object object2 = this.instance;
                    // Storing the same object again is accepted; only a different value is a
                    // conflict. Example: a nested call cached A, then the outer call produced B,
                    // so this throws rather than silently replacing A.
                    if (object2 != UNINITIALIZED && object2 != object) {

                        // Builds the exception text from five pieces: a fixed prefix, the value
                        // already stored, a short separator, the newly computed value, and a fixed
                        // suffix. Each fixed piece is assembled from a char array at runtime.
                        StringBuilder stringBuilder = new StringBuilder();
                        char[] charSeq = new char[69];
                        charSeq[52] = (char) (0x6809 ^ 0x686f);
                        charSeq[58] = (char) (charSeq[52] ^ 0x12);
                        charSeq[62] = (char) (charSeq[58] ^ 7);
                        charSeq[20] = (char) (charSeq[62] ^ 0x1a);
                        charSeq[21] = (char) (charSeq[20] ^ 7);
                        charSeq[0] = (char) (charSeq[20] ^ 0x3a);
                        charSeq[68] = (char) (charSeq[21] ^ 0x4e);
                        charSeq[15] = (char) (charSeq[68] ^ 0);
                        charSeq[11] = (char) (charSeq[0] ^ 0x3a);
                        charSeq[50] = (char) (charSeq[52] ^ 2);
                        charSeq[46] = (char) (charSeq[58] ^ 0x1d);
                        charSeq[6] = (char) (charSeq[0] ^ 0x73);
                        charSeq[66] = (char) (charSeq[62] ^ 0);
                        charSeq[64] = (char) (charSeq[11] ^ 5);
                        charSeq[14] = (char) (charSeq[21] ^ 0x1c);
                        charSeq[29] = (char) (charSeq[50] ^ 1);
                        charSeq[41] = (char) (charSeq[29] ^ 0);
                        charSeq[42] = (char) (charSeq[64] ^ 0x18);
                        charSeq[26] = (char) (charSeq[46] ^ 0xd);
                        charSeq[55] = (char) (charSeq[66] ^ 1);
                        charSeq[51] = (char) (charSeq[64] ^ 5);
                        charSeq[44] = (char) (charSeq[51] ^ 0x1b);
                        charSeq[5] = (char) (charSeq[64] ^ 8);
                        charSeq[63] = (char) (charSeq[41] ^ 0x10);
                        charSeq[16] = (char) (charSeq[20] ^ 0x1e);
                        charSeq[4] = (char) (charSeq[66] ^ 0x16);
                        charSeq[56] = (char) (charSeq[42] ^ 0x11);
                        charSeq[10] = (char) (charSeq[62] ^ 5);
                        charSeq[37] = (char) (charSeq[51] ^ 5);
                        charSeq[40] = (char) (charSeq[52] ^ 0x14);
                        charSeq[27] = (char) (charSeq[58] ^ 0x54);
                        charSeq[53] = (char) (charSeq[6] ^ 0x46);
                        charSeq[30] = (char) (charSeq[62] ^ 0x10);
                        charSeq[65] = (char) (charSeq[62] ^ 7);
                        charSeq[49] = (char) (charSeq[5] ^ 0x44);
                        charSeq[7] = (char) (charSeq[5] ^ 0x14);
                        charSeq[8] = (char) (charSeq[44] ^ 0);
                        charSeq[39] = (char) (charSeq[44] ^ 0x52);
                        charSeq[38] = (char) (charSeq[53] ^ 0x1f);
                        charSeq[24] = (char) (charSeq[11] ^ 2);
                        charSeq[59] = (char) (charSeq[49] ^ 0);
                        charSeq[17] = (char) (charSeq[21] ^ 0xf);
                        charSeq[23] = (char) (charSeq[65] ^ 0x1b);
                        charSeq[36] = (char) (charSeq[66] ^ 0x16);
                        charSeq[2] = (char) (charSeq[51] ^ 6);
                        charSeq[13] = (char) (charSeq[14] ^ 0x17);
                        charSeq[43] = (char) (charSeq[0] ^ 0x26);
                        charSeq[3] = (char) (charSeq[11] ^ 0x19);
                        charSeq[9] = (char) (charSeq[15] ^ 0x4f);
                        charSeq[67] = (char) (charSeq[63] ^ 0x4f);
                        charSeq[45] = (char) (charSeq[50] ^ 0xa);
                        charSeq[25] = (char) (charSeq[38] ^ 0x1c);
                        charSeq[22] = (char) (charSeq[15] ^ 0x56);
                        charSeq[1] = (char) (charSeq[8] ^ 0x11);
                        charSeq[54] = (char) (charSeq[0] ^ 0x36);
                        charSeq[47] = (char) (charSeq[10] ^ 0x18);
                        charSeq[32] = (char) (charSeq[1] ^ 0x11);
                        charSeq[19] = (char) (charSeq[13] ^ 0x45);
                        charSeq[12] = (char) (charSeq[14] ^ 0x16);
                        charSeq[33] = (char) (charSeq[68] ^ 0x53);
                        charSeq[60] = (char) (charSeq[50] ^ 0x16);
                        charSeq[35] = (char) (charSeq[25] ^ 0x13);
                        charSeq[61] = (char) (charSeq[27] ^ 0x45);
                        charSeq[34] = (char) (charSeq[58] ^ 0x1d);
                        charSeq[57] = (char) (charSeq[41] ^ 0xb);
                        charSeq[18] = (char) (charSeq[42] ^ 7);
                        charSeq[31] = (char) (charSeq[49] ^ 0x55);
                        charSeq[48] = (char) (charSeq[7] ^ 0x17);
                        charSeq[28] = (char) (charSeq[24] ^ 0x19);
                        stringBuilder.append(new String(charSeq).intern());
                        stringBuilder.append(object2);
                        char[] charSeq2 = new char[3];
                        charSeq2[0] = (char) (0xffff9dcc ^ 0xffff9dec);
                        charSeq2[2] = (char) (charSeq2[0] ^ 0);
                        charSeq2[1] = (char) (charSeq2[2] ^ 6);
                        stringBuilder.append(new String(charSeq2).intern());
                        stringBuilder.append(object);
                        char[] charSeq3 = new char[46];
                        charSeq3[5] = (char) (0x569a ^ 0x56e9);
                        charSeq3[24] = (char) (charSeq3[5] ^ 0x12);
                        charSeq3[19] = (char) (charSeq3[24] ^ 4);
                        charSeq3[25] = (char) (charSeq3[24] ^ 0x41);
                        charSeq3[35] = (char) (charSeq3[5] ^ 0x17);
                        charSeq3[27] = (char) (charSeq3[24] ^ 8);
                        charSeq3[8] = (char) (charSeq3[27] ^ 0x1a);
                        charSeq3[26] = (char) (charSeq3[8] ^ 0x10);
                        charSeq3[31] = (char) (charSeq3[27] ^ 5);
                        charSeq3[17] = (char) (charSeq3[24] ^ 5);
                        charSeq3[2] = (char) (charSeq3[25] ^ 0x74);
                        charSeq3[34] = (char) (charSeq3[19] ^ 0x45);
                        charSeq3[20] = (char) (charSeq3[31] ^ 0x4c);
                        charSeq3[18] = (char) (charSeq3[26] ^ 0x16);
                        charSeq3[36] = (char) (charSeq3[24] ^ 4);
                        charSeq3[1] = (char) (charSeq3[19] ^ 0x45);
                        charSeq3[41] = (char) (charSeq3[1] ^ 0x45);
                        charSeq3[30] = (char) (charSeq3[25] ^ 0x55);
                        charSeq3[3] = (char) (charSeq3[18] ^ 0x1d);
                        charSeq3[42] = (char) (charSeq3[41] ^ 0xb);
                        charSeq3[11] = (char) (charSeq3[34] ^ 0x49);
                        charSeq3[44] = (char) (charSeq3[31] ^ 0x15);
                        charSeq3[7] = (char) (charSeq3[8] ^ 0x1a);
                        charSeq3[10] = (char) (charSeq3[42] ^ 2);
                        charSeq3[22] = (char) (charSeq3[19] ^ 0xa);
                        charSeq3[29] = (char) (charSeq3[34] ^ 0x43);
                        charSeq3[33] = (char) (charSeq3[36] ^ 0x17);
                        charSeq3[16] = (char) (charSeq3[36] ^ 0x45);
                        charSeq3[13] = (char) (charSeq3[29] ^ 6);
                        charSeq3[14] = (char) (charSeq3[30] ^ 0x19);
                        charSeq3[38] = (char) (charSeq3[13] ^ 0);
                        charSeq3[28] = (char) (charSeq3[18] ^ 7);
                        charSeq3[21] = (char) (charSeq3[26] ^ 0x17);
                        charSeq3[15] = (char) (charSeq3[41] ^ 0x1c);
                        charSeq3[45] = (char) (charSeq3[19] ^ 0x4b);
                        charSeq3[40] = (char) (charSeq3[8] ^ 0x17);
                        charSeq3[9] = (char) (charSeq3[34] ^ 0);
                        charSeq3[32] = (char) (charSeq3[33] ^ 0x13);
                        charSeq3[39] = (char) (charSeq3[5] ^ 0x1d);
                        charSeq3[23] = (char) (charSeq3[17] ^ 0x44);
                        charSeq3[37] = (char) (charSeq3[30] ^ 5);
                        charSeq3[43] = (char) (charSeq3[35] ^ 7);
                        charSeq3[4] = (char) (charSeq3[34] ^ 0x49);
                        charSeq3[6] = (char) (charSeq3[31] ^ 0x4c);
                        charSeq3[12] = (char) (charSeq3[21] ^ 0x1f);
                        charSeq3[0] = (char) (charSeq3[32] ^ 0x4f);
                        stringBuilder.append(new String(charSeq3).intern());
                        throw new IllegalStateException(stringBuilder.toString());
                    }
                    // The value is stored before provider is cleared. A reader on the fast path
                    // sees either the sentinel, and then takes the lock, or the final value.
                    this.instance = object;
                    // Clearing the delegate is safe only here, after the store. Any later get()
                    // returns at the sentinel checks and never reaches provider.get().
                    this.provider = null;
                }
            }
        }
        // Returns the cached value, which is null if the delegate returned null.
        return object;
    }

}
