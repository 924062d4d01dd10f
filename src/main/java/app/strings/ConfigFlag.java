/*
 * Resolves a configuration flag's value: an explicit override comes first, then a value from the
 * flag's supplier, and the stored default is the fallback. Before calling its own supplier,
 * resolve refreshes the last-fetched value of every flag from StringTables2.getFlags(), writing
 * each one under the shared globalLock. When AppRegistry reports that fetching is disabled,
 * resolve returns the last fetched value instead of calling suppliers, or the default if nothing
 * has been fetched.
 */
package app.strings;

import java.util.List;

/**
 * Config flag; use this class to access configuration flags.
 */
public final class ConfigFlag {
    /**
     * Guards the remote values of all flags.
     */
    public static final Object globalLock = new Object();
    /**
     * The flag name.
     */
    public final String name;

    /**
     * The default value if no other value is available.
     */
    public final Object defaultValue;
    /**
     * Supplies the current value; may be null.
     */
    public final ValueSupplier provider;
    public volatile Object cachedValue = null;
    /**
     * The value last fetched for this flag, if it's been fetched.
     */
    public volatile Object remoteValue = null;

    /**
     * Only name, localDefaultValue and provider are stored, and the other two arguments are not
     * read. A null provider means resolve returns the default at its last step.
     */
    public ConfigFlag(String name, Object localDefaultValue, Object localStaticValueProvider, ValueSupplier provider, boolean unused) {
        this.name = name;
        defaultValue = localDefaultValue;
        this.provider = provider;
    }

    public final Object instanceLock = new Object();

    public final String getName() {
        return name;
    }

    /**
     * An override that is not null wins outright. With no ServiceLocator instance, the default is
     * returned and no supplier is called. Example: resolve(null) with fetching enabled refreshes
     * every flag's remoteValue, then returns a fresh provider.get() for this flag rather than the
     * stored remoteValue.
     */
    public final Object resolve(Object override) {
        // Acquires and releases the instance lock before reading any value.
        synchronized (instanceLock) {
        }
        if (override != null) {
            return override;
        } else if (ServiceLocator.instance == null) {
            return defaultValue;
        } else {
            // The disabled check and the read of remoteValue happen under globalLock, so the value
            // seen matches the writes made by the refresh loop below.
            synchronized (globalLock) {
                if (AppRegistry.isFetchDisabled()) {
                    return remoteValue == null ? defaultValue : remoteValue;
                }
            }

            try {
                // Every listed flag's supplier is called here, including this one's, so a single
                // resolve can cost one supplier call per flag.
                List<ConfigFlag> configFlags = StringTables2.getFlags();
                for (ConfigFlag configFlag : configFlags) {
                    // Checked again for each flag. If fetching becomes disabled partway through,
                    // the exception below stops refreshing and the last fetched value is returned.
                    if (!AppRegistry.isFetchDisabled()) {
                        // This local shadows the field and starts at null for each flag. A flag
                        // with no supplier, or one whose supplier throws IllegalStateException,
                        // therefore gets null stored, and later reads fall back to its default.
                        Object remoteValue = null;

                        try {
                            if (configFlag.provider != null) {
                                remoteValue = configFlag.provider.get();
                            }
                        } catch (IllegalStateException e) {
                            // ignore
                        }

                        synchronized (globalLock) {
                            // The write is made under globalLock to pair with the locked reads in
                            // the fetch-disabled paths.
                            configFlag.remoteValue = remoteValue;
                        }
                    } else {
                        // Builds the message for the exception that stops the loop; the catch
                        // below uses only the exception's type.
                        char[] chars = new char[54];
                        chars[14] = (char) (0xfffffede ^ 0xfffffeb9);
                        chars[12] = (char) (chars[14] ^ 0xb);
                        chars[22] = (char) (chars[14] ^ 0xa);
                        chars[52] = (char) (chars[14] ^ 3);
                        chars[34] = (char) (chars[52] ^ 0x44);
                        chars[15] = (char) (chars[34] ^ 0);
                        chars[1] = (char) (chars[14] ^ 2);
                        chars[6] = (char) (chars[34] ^ 0x48);
                        chars[9] = (char) (chars[6] ^ 0xf);
                        chars[40] = (char) (chars[14] ^ 0x10);
                        chars[44] = (char) (chars[14] ^ 2);
                        chars[49] = (char) (chars[12] ^ 0x1e);
                        chars[36] = (char) (chars[14] ^ 9);
                        chars[46] = (char) (chars[9] ^ 0x47);
                        chars[10] = (char) (chars[49] ^ 0x52);
                        chars[31] = (char) (chars[6] ^ 7);
                        chars[19] = (char) (chars[40] ^ 0x1f);
                        chars[39] = (char) (chars[1] ^ 0x45);
                        chars[33] = (char) (chars[39] ^ 0x45);
                        chars[25] = (char) (chars[39] ^ 0x54);
                        chars[29] = (char) (chars[39] ^ 0);
                        chars[27] = (char) (chars[34] ^ 0x42);
                        chars[17] = (char) (chars[15] ^ 0x41);
                        chars[16] = (char) (chars[34] ^ 0x43);
                        chars[8] = (char) (chars[34] ^ 0x4e);
                        chars[30] = (char) (chars[1] ^ 1);
                        chars[18] = (char) (chars[16] ^ 0);
                        chars[24] = (char) (chars[30] ^ 0x17);
                        chars[7] = (char) (chars[12] ^ 5);
                        chars[41] = (char) (chars[17] ^ 0xe);
                        chars[42] = (char) (chars[34] ^ 0x52);
                        chars[21] = (char) (chars[6] ^ 0x48);
                        chars[2] = (char) (chars[42] ^ 0x14);
                        chars[26] = (char) (chars[29] ^ 0);
                        chars[43] = (char) (chars[33] ^ 0xe);
                        chars[53] = (char) (chars[41] ^ 0x41);
                        chars[5] = (char) (chars[30] ^ 0x17);
                        chars[3] = (char) (chars[52] ^ 0x16);
                        chars[23] = (char) (chars[21] ^ 0x55);
                        chars[45] = (char) (chars[1] ^ 0x17);
                        chars[48] = (char) (chars[46] ^ 0x48);
                        chars[38] = (char) (chars[53] ^ 0x4f);
                        chars[32] = (char) (chars[15] ^ 0x4e);
                        chars[50] = (char) (chars[19] ^ 0xd);
                        chars[20] = (char) (chars[17] ^ 4);
                        chars[0] = (char) (chars[38] ^ 0x33);
                        chars[37] = (char) (chars[22] ^ 0x4d);
                        chars[28] = (char) (chars[24] ^ 0x16);
                        chars[13] = (char) (chars[1] ^ 4);
                        chars[51] = (char) (chars[38] ^ 0);
                        chars[35] = (char) (chars[23] ^ 0x1a);
                        chars[11] = (char) (chars[14] ^ 1);
                        chars[47] = (char) (chars[17] ^ 0x15);
                        chars[4] = (char) (chars[33] ^ 0);
                        throw new IllegalStateException(new String(chars).intern());
                    }
                }
            } catch (SecurityException e) {
                // ignore
            } catch (IllegalStateException e) {
                // Here remoteValue is this flag's field, which the loop may already have refreshed
                // before it stopped.
                synchronized (globalLock) {
                    return remoteValue == null ? defaultValue : remoteValue;
                }
            }

            // A SecurityException from the loop also arrives here and skips the remaining
            // refreshes. The supplier is then called directly, and a SecurityException or
            // IllegalStateException from it yields the default.
            if (provider == null) {
                return defaultValue;
            } else {
                try {
                    return provider.get();
                } catch (SecurityException e) {
                    return defaultValue;
                } catch (IllegalStateException e) {
                    return defaultValue;
                }
            }
        }
    }
}
