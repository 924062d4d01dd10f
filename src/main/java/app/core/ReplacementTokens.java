/*
 * Holds five fixed JavaScript calls for the help-centre page. Four of them embed a placeholder
 * that a private method builds while the class initializes; the back call takes no argument. Each
 * script is complete as soon as the class loads, because each field calls its token method in its
 * own initializer.
 */
package app.core;

/**
 * Scripts the help-centre fragment runs in its page. Each holds the placeholder token that its
 * caller replaces with the value to send; the tokens are built the same way the fragment builds
 * them.
 */
public abstract class ReplacementTokens {
    public static final String countScript = "window.helpCenter.onUnreadCount(" + countToken() + ")";
    public static final String visibilityScript = "window.helpCenter.onVisibilityChange(" + visibilityToken() + ")";
    public static final String deviceInfoScript = "window.helpCenter.onDeviceInfo(" + deviceInfoToken() + ")";
    /**
     * Only this script wraps its placeholder in double quotes, so the value put in its place
     * becomes a JavaScript string literal; the other placeholders stand as bare arguments.
     */
    public static final String supportUrlScript = "window.helpCenter.open(\"" + supportUrlToken() + "\")";
    public static final String backScript = "window.helpCenter.onBack()";

    /**
     * Builds a six-character token: the first character set comes from XOR of two constants, and
     * every other one is XOR of a slot already set with a small constant, so each slot must be
     * filled before another slot reads it.
     */
    private static String countToken() {
        char[] chars = new char[6];
        chars[1] = (char) (0xffffcd58 ^ 0xffffcd3b);
        chars[2] = (char) (chars[1] ^ 0xc);
        chars[0] = (char) (chars[1] ^ 0x46);
        chars[3] = (char) (chars[2] ^ 0x1a);
        chars[5] = (char) (chars[1] ^ 0x17);
        chars[4] = (char) (chars[2] ^ 1);
        // intern returns the pooled instance, so equal tokens are the same object.
        return new String(chars).intern();
    }

    /**
     * Same scheme with eleven characters, seeded at index 0.
     */
    private static String visibilityToken() {
        char[] chars = new char[11];
        chars[0] = (char) (0xffffab25 ^ 0xffffab00);
        chars[7] = (char) (chars[0] ^ 0x4a);
        chars[3] = (char) (chars[0] ^ 0x57);
        chars[1] = (char) (chars[3] ^ 0x14);
        chars[5] = (char) (chars[7] ^ 8);
        chars[6] = (char) (chars[0] ^ 0x57);
        chars[9] = (char) (chars[6] ^ 0x1c);
        chars[2] = (char) (chars[1] ^ 9);
        chars[10] = (char) (chars[6] ^ 0x16);
        chars[8] = (char) (chars[0] ^ 0x50);
        chars[4] = (char) (chars[6] ^ 0x17);
        return new String(chars).intern();
    }

    /**
     * Same scheme with five characters, seeded at index 4.
     */
    private static String deviceInfoToken() {
        char[] chars = new char[5];
        chars[4] = (char) (0x396f ^ 0x390e);
        chars[0] = (char) (chars[4] ^ 0x44);
        chars[2] = (char) (chars[0] ^ 0x44);
        chars[3] = (char) (chars[2] ^ 0x15);
        chars[1] = (char) (chars[4] ^ 5);
        return new String(chars).intern();
    }

    /**
     * Same scheme with sixteen characters, seeded at index 5; the XOR with 0 at index 7 simply
     * copies index 14.
     */
    private static String supportUrlToken() {
        char[] chars = new char[16];
        chars[5] = (char) (0x3cb3 ^ 0x3cc0);
        chars[14] = (char) (chars[5] ^ 0x1a);
        chars[15] = (char) (chars[5] ^ 0x14);
        chars[8] = (char) (chars[14] ^ 0xf);
        chars[7] = (char) (chars[14] ^ 0);
        chars[13] = (char) (chars[5] ^ 0x15);
        chars[10] = (char) (chars[13] ^ 0x25);
        chars[3] = (char) (chars[15] ^ 0xb);
        chars[11] = (char) (chars[8] ^ 9);
        chars[4] = (char) (chars[15] ^ 0x17);
        chars[2] = (char) (chars[4] ^ 0x15);
        chars[12] = (char) (chars[5] ^ 0x1d);
        chars[1] = (char) (chars[8] ^ 0xe);
        chars[6] = (char) (chars[14] ^ 1);
        chars[0] = (char) (chars[2] ^ 0x40);
        chars[9] = (char) (chars[6] ^ 0x1c);
        return new String(chars).intern();
    }
}
