/*
 * Base for components on a ServiceContext that are initialized at most once. The constructor bumps
 * a counter on the shared context. initializeOnce runs the subclass onInitialize hook, notifies
 * the context and sets the flag. requireInitialized rejects use before that. A second
 * initializeOnce call throws IllegalStateException.
 */
package app.strings;

public abstract class SingleInitComponent extends ServiceContext {
    /**
     * Set only after onInitialize and the context notification return, and never reset.
     */
    public boolean initialized;

    public abstract boolean onInitialize();

    public final void initializeOnce() {
        if (!this.initialized) {
            // The boolean result is ignored, so initialization counts as done whenever
            // onInitialize returns normally. If it throws, initialized stays false and
            // initializeOnce can be retried.
            onInitialize();
            this.context.onComponentInitialized();
            this.initialized = true;
            return;
        }
        // Reached only on a repeat call. The message is assembled from this char array and thrown
        // as IllegalStateException.
        char[] chars = new char[22];
        chars[3] = (char) (0xffff98c2 ^ 0xffff98e5);
        chars[21] = (char) (chars[3] ^ 0x42);
        chars[15] = (char) (chars[21] ^ 0);
        chars[16] = (char) (chars[21] ^ 0x45);
        chars[18] = (char) (chars[15] ^ 0x12);
        chars[11] = (char) (chars[15] ^ 4);
        chars[8] = (char) (chars[21] ^ 0xc);
        chars[0] = (char) (chars[15] ^ 0x26);
        chars[4] = (char) (chars[8] ^ 0x1d);
        chars[14] = (char) (chars[18] ^ 0xd);
        chars[12] = (char) (chars[16] ^ 0x4c);
        chars[6] = (char) (chars[4] ^ 0x1d);
        chars[7] = (char) (chars[12] ^ 2);
        chars[1] = (char) (chars[0] ^ 0x22);
        chars[17] = (char) (chars[16] ^ 0x54);
        chars[19] = (char) (chars[6] ^ 0);
        chars[10] = (char) (chars[15] ^ 0xc);
        chars[5] = (char) (chars[12] ^ 0x4c);
        chars[9] = (char) (chars[4] ^ 0);
        chars[2] = (char) (chars[3] ^ 0x49);
        chars[13] = (char) (chars[11] ^ 8);
        chars[20] = (char) (chars[14] ^ 0x19);
        String stringIntern = new String(chars).intern();
        throw new IllegalStateException(stringIntern);
    }

    public final void requireInitialized() {
        // Throws IllegalStateException until initializeOnce has completed.
        if (!isInitialized()) {
            char[] chars = new char[15];
            chars[2] = (char) (0xffffedae ^ 0xffffedda);
            chars[11] = (char) (chars[2] ^ 0x1d);
            chars[6] = (char) (chars[2] ^ 0x1d);
            chars[1] = (char) (chars[6] ^ 6);
            chars[13] = (char) (chars[11] ^ 0xc);
            chars[14] = (char) (chars[6] ^ 0xd);
            chars[12] = (char) (chars[11] ^ 0x13);
            chars[9] = (char) (chars[12] ^ 0x1b);
            chars[8] = (char) (chars[11] ^ 0);
            chars[7] = (char) (chars[1] ^ 0x1b);
            chars[3] = (char) (chars[9] ^ 0x41);
            chars[4] = (char) (chars[9] ^ 8);
            chars[0] = (char) (chars[6] ^ 0x27);
            chars[10] = (char) (chars[9] ^ 0xd);
            chars[5] = (char) (chars[2] ^ 0x1a);
            String stringIntern = new String(chars).intern();
            throw new IllegalStateException(stringIntern);
        }
    }

    public final boolean isInitialized() {
        if (this.initialized) {
            return true;
        }
        return false;
    }

    public SingleInitComponent(StringDecoder stringDecoder) {
        super(stringDecoder);
        // Every instance is counted at construction through the context field inherited from
        // ServiceContext, before any initialization takes place.
        this.context.incrementRetryCount();
    }
}
