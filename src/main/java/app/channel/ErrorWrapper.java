/*
 * Wraps a close cause as a value. Its text form is a fixed nine-character prefix, then the cause,
 * then a closing parenthesis.
 */
package app.channel;

import app.tasks.CloseCause;

public final class ErrorWrapper {
    public final CloseCause cause;

    public ErrorWrapper(CloseCause cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        // The prefix comes from a character table. Slot 1 is fixed, and every other slot derives
        // from it through XOR.
        char[] chars = new char[9];
        chars[1] = (char) (0x3fea ^ 0x3f8b);
        chars[2] = (char) (chars[1] ^ 8);
        chars[3] = (char) (chars[2] ^ 0x1d);
        chars[7] = (char) (chars[3] ^ 0x36);
        chars[8] = (char) (chars[3] ^ 0x5c);
        chars[6] = (char) (chars[8] ^ 0x6d);
        chars[4] = (char) (chars[8] ^ 0x4d);
        chars[0] = (char) (chars[1] ^ 0x36);
        chars[5] = (char) (chars[8] ^ 0x5a);
        // Concatenation uses the cause's toString, or the text "null" when cause is null.
        return new String(chars).intern() + this.cause + ")";
    }
}
