/*
 * Base for components of a MeasurementContext that may be initialized at most once. The
 * constructor counts the component in the shared delegate. initializeOnce and
 * initializeOnceIfReady each set the initialized flag and notify the delegate. requireInitialized
 * lets code fail fast before that has happened. A repeat attempt through either initialize method
 * throws IllegalStateException.
 */
package app.strings;

public abstract class LifecycleComponent extends ServiceBase {
    /**
     * Set only by the two initialize methods and never cleared, so each instance passes
     * initialization once.
     */
    public boolean initialized;

    public LifecycleComponent(MeasurementContext measurementContext) {
        super(measurementContext);
        // Each constructed component is counted here, and it is matched later by a single
        // onComponentInitialized call when the component is initialized.
        this.delegate.incrementComponentCount();
    }

    public final boolean isInitialized() {
        if (this.initialized) {
            return true;
        }
        return false;
    }

    public void onInit() {
    }

    public abstract boolean isReady();

    /**
     * Runs the subclass hook onInit, then notifies the delegate, and only then sets the flag. If
     * onInit throws, the flag stays false and a later call may try again.
     */
    public final void initializeOnce() {
        if (!this.initialized) {
            onInit();
            this.delegate.onComponentInitialized();
            this.initialized = true;
            return;
        }
        // Reached only on a repeat call. The message is assembled character by character from this
        // array and thrown as IllegalStateException.
        char[] chars = new char[22];
        chars[2] = (char) (0x66e ^ 0x600);
        chars[11] = (char) (chars[2] ^ 0xf);
        chars[0] = (char) (chars[2] ^ 0x2d);
        chars[7] = (char) (chars[0] ^ 0x2d);
        chars[18] = (char) (chars[0] ^ 0x34);
        chars[14] = (char) (chars[18] ^ 0xd);
        chars[17] = (char) (chars[11] ^ 0x15);
        chars[13] = (char) (chars[0] ^ 0x2a);
        chars[10] = (char) (chars[17] ^ 0x1d);
        chars[8] = (char) (chars[14] ^ 0x13);
        chars[20] = (char) (chars[8] ^ 0xa);
        chars[15] = (char) (chars[14] ^ 0x1f);
        chars[3] = (char) (chars[17] ^ 0x53);
        chars[1] = (char) (chars[10] ^ 8);
        chars[19] = (char) (chars[18] ^ 0x1e);
        chars[21] = (char) (chars[1] ^ 4);
        chars[16] = (char) (chars[13] ^ 0x49);
        chars[9] = (char) (chars[8] ^ 0x1d);
        chars[12] = (char) (chars[13] ^ 5);
        chars[4] = (char) (chars[14] ^ 0xe);
        chars[6] = (char) (chars[17] ^ 0x1d);
        chars[5] = (char) (chars[3] ^ 7);
        String stringIntern = new String(chars).intern();
        throw new IllegalStateException(stringIntern);
    }

    /**
     * Throws IllegalStateException while initialized is false, so any call made before
     * initialization fails immediately.
     */
    public final void requireInitialized() {
        if (!isInitialized()) {
            char[] chars = new char[15];
            chars[10] = (char) (0x6338 ^ 0x6354);
            chars[7] = (char) (chars[10] ^ 0x18);
            chars[1] = (char) (chars[7] ^ 0x1b);
            chars[3] = (char) (chars[7] ^ 0x54);
            chars[5] = (char) (chars[10] ^ 2);
            chars[14] = (char) (chars[7] ^ 0x10);
            chars[12] = (char) (chars[7] ^ 0xe);
            chars[6] = (char) (chars[7] ^ 0x1d);
            chars[0] = (char) (chars[10] ^ 0x22);
            chars[8] = (char) (chars[14] ^ 0xd);
            chars[2] = (char) (chars[8] ^ 0x1d);
            chars[9] = (char) (chars[2] ^ 0x15);
            chars[11] = (char) (chars[8] ^ 0);
            chars[4] = (char) (chars[1] ^ 6);
            chars[13] = (char) (chars[5] ^ 0xb);
            String stringIntern = new String(chars).intern();
            throw new IllegalStateException(stringIntern);
        }
    }

    /**
     * Unlike initializeOnce, this never calls onInit. It marks the component initialized only when
     * isReady returns false. When isReady returns true, it returns without changing anything, so
     * the component stays uninitialized and a later call can try again.
     */
    public final void initializeOnceIfReady() {
        if (!this.initialized) {
            if (!isReady()) {
                this.delegate.onComponentInitialized();
                this.initialized = true;
                return;
            }
            return;
        }
        // Once the flag is set, every further call throws IllegalStateException without consulting
        // isReady.
        char[] chars = new char[22];
        chars[21] = (char) (0x1669 ^ 0x160c);
        chars[0] = (char) (chars[21] ^ 0x26);
        chars[20] = (char) (chars[0] ^ 0x20);
        chars[6] = (char) (chars[20] ^ 0xa);
        chars[5] = (char) (chars[20] ^ 0x43);
        chars[1] = (char) (chars[6] ^ 8);
        chars[9] = (char) (chars[20] ^ 0x17);
        chars[16] = (char) (chars[21] ^ 0x45);
        chars[7] = (char) (chars[5] ^ 0x4e);
        chars[19] = (char) (chars[21] ^ 0xc);
        chars[11] = (char) (chars[6] ^ 8);
        chars[13] = (char) (chars[0] ^ 0x2a);
        chars[2] = (char) (chars[16] ^ 0x4e);
        chars[10] = (char) (chars[9] ^ 0x1d);
        chars[18] = (char) (chars[1] ^ 0x16);
        chars[12] = (char) (chars[19] ^ 5);
        chars[17] = (char) (chars[12] ^ 0x18);
        chars[3] = (char) (chars[11] ^ 0x46);
        chars[4] = (char) (chars[20] ^ 0x17);
        chars[14] = (char) (chars[17] ^ 0xe);
        chars[15] = (char) (chars[3] ^ 0x42);
        chars[8] = (char) (chars[0] ^ 0x2a);
        String stringIntern = new String(chars).intern();
        throw new IllegalStateException(stringIntern);
    }
}
