/*
 * Tracks one-time initialization of a component and tells the inherited host when the component is
 * created and when it is initialized. Subclasses use isStarted to say whether initialize may
 * proceed, while initializeWithHook skips that check and runs onInitialize first. Callers use
 * requireInitialized to fail fast with IllegalStateException before initialization, and both
 * initialize methods throw that exception on a second call.
 */
package app.strings;

/**
 * Base class for components that must be initialized exactly once.
 */
public abstract class LifecycleGuard extends AppComponentBase {
    /**
     * Set only after the host has been notified, so a host call or hook that fails leaves it
     * false.
     */
    public boolean initialized;

    /**
     * The host is notified during construction, before any subclass constructor body runs.
     */
    public LifecycleGuard(MeasurementContext context) {
        super(context);
        host.onComponentCreated();
    }

    public final void requireInitialized() {
        if (isInitialized()) {
            return;
        }
        // Builds the exception message one char at a time.
        char[] chars = new char[15];
        chars[7] = (char) (0xffffb3b7 ^ 0xffffb3c3);
        chars[13] = (char) (chars[7] ^ 0x11);
        chars[1] = (char) (chars[7] ^ 0x1b);
        chars[5] = (char) (chars[1] ^ 1);
        chars[0] = (char) (chars[1] ^ 0x21);
        chars[6] = (char) (chars[5] ^ 7);
        chars[2] = (char) (chars[6] ^ 0x1d);
        chars[14] = (char) (chars[6] ^ 0xd);
        chars[10] = (char) (chars[7] ^ 0x18);
        chars[4] = (char) (chars[7] ^ 0x1d);
        chars[8] = (char) (chars[5] ^ 7);
        chars[9] = (char) (chars[7] ^ 0x15);
        chars[11] = (char) (chars[10] ^ 5);
        chars[3] = (char) (chars[11] ^ 0x49);
        chars[12] = (char) (chars[14] ^ 0x1e);
        throw new IllegalStateException(new String(chars).intern());
    }

    /**
     * If isStarted() returns true, this returns without notifying the host or setting the flag.
     * The component then stays uninitialized, and requireInitialized keeps throwing.
     */
    public final void initialize() {
        if (initialized) {
            char[] chars = new char[22];
            chars[19] = (char) (0xfffff141 ^ 0xfffff128);
            chars[3] = (char) (chars[19] ^ 0x4e);
            chars[21] = (char) (chars[19] ^ 0xc);
            chars[6] = (char) (chars[21] ^ 0xc);
            chars[18] = (char) (chars[6] ^ 0x1e);
            chars[13] = (char) (chars[21] ^ 0xc);
            chars[14] = (char) (chars[13] ^ 0x13);
            chars[15] = (char) (chars[21] ^ 0);
            chars[2] = (char) (chars[19] ^ 7);
            chars[10] = (char) (chars[19] ^ 0);
            chars[17] = (char) (chars[21] ^ 0x11);
            chars[0] = (char) (chars[10] ^ 0x2a);
            chars[4] = (char) (chars[17] ^ 0);
            chars[1] = (char) (chars[18] ^ 0x16);
            chars[20] = (char) (chars[3] ^ 0x44);
            chars[16] = (char) (chars[1] ^ 0x41);
            chars[7] = (char) (chars[14] ^ 0x14);
            chars[9] = (char) (chars[21] ^ 0x11);
            chars[8] = (char) (chars[21] ^ 0xc);
            chars[12] = (char) (chars[20] ^ 0xf);
            chars[11] = (char) (chars[2] ^ 0xf);
            chars[5] = (char) (chars[17] ^ 0x54);
            throw new IllegalStateException(new String(chars).intern());
        } else if (!isStarted()) {
            host.onComponentInitialized();
            initialized = true;
        }
    }

    /**
     * Unlike initialize, this does not consult isStarted. The hook runs before the host call and
     * before the flag is set, so an exception from onInitialize leaves the component uninitialized
     * and the call can be retried.
     */
    public final void initializeWithHook() {
        if (!initialized) {
            onInitialize();
            host.onComponentInitialized();
            initialized = true;
            return;
        }
        // A second call throws instead of running the hook again.
        char[] chars = new char[22];
        chars[3] = (char) (0xffff99ab ^ 0xffff998c);
        chars[6] = (char) (chars[3] ^ 0x4e);
        chars[0] = (char) (chars[3] ^ 0x64);
        chars[16] = (char) (chars[0] ^ 0x63);
        chars[2] = (char) (chars[3] ^ 0x49);
        chars[12] = (char) (chars[2] ^ 2);
        chars[15] = (char) (chars[2] ^ 0xb);
        chars[19] = (char) (chars[12] ^ 5);
        chars[18] = (char) (chars[6] ^ 0x1e);
        chars[14] = (char) (chars[15] ^ 0x1f);
        chars[21] = (char) (chars[18] ^ 0x12);
        chars[20] = (char) (chars[2] ^ 0xd);
        chars[1] = (char) (chars[19] ^ 8);
        chars[11] = (char) (chars[3] ^ 0x46);
        chars[4] = (char) (chars[11] ^ 0x15);
        chars[9] = (char) (chars[3] ^ 0x53);
        chars[17] = (char) (chars[20] ^ 0x17);
        chars[10] = (char) (chars[1] ^ 8);
        chars[13] = (char) (chars[16] ^ 0x49);
        chars[7] = (char) (chars[10] ^ 7);
        chars[8] = (char) (chars[21] ^ 0xc);
        chars[5] = (char) (chars[2] ^ 0x4e);
        throw new IllegalStateException(new String(chars).intern());
    }

    /**
     * Hook run by initializeWithHook before the component is marked initialized.
     */
    public void onInitialize() {
    }

    public abstract boolean isStarted();

    public final boolean isInitialized() {
        return initialized;
    }
}
