/*
 * Maps a boolean to the character 'Y' or 'N' and back. toChar and toBoolean only delegate to
 * encodeChar and decodeBoolean, and decoding accepts either letter case but yields null for any
 * other character.
 */
package app.convert;

public abstract class BooleanCharCodec {

    public static final char toChar(boolean booleanValue)
    {
        char charValue = encodeChar(booleanValue);
        return charValue;
    }

    public static final Boolean toBoolean(char ch)
    {
        Boolean bool = decodeBoolean(ch);
        return bool;
    }

    public static final char encodeChar(boolean booleanValue)
    {
        char c = booleanValue ? 'Y' : 'N';
        return c;
    }

    public static final Boolean decodeBoolean(char ch)
    {
        Boolean b =
            ch == 'N' || ch == 'n' ? Boolean.FALSE :ch == 'Y' || ch == 'y' ? Boolean.TRUE : null;
        return b;
    }
}
