/*
 * Renders query nodes as strings through the QueryTranslator callbacks. Each method builds a fixed
 * text from a char array of XORed values and interns it. It then either returns that text or uses
 * it as a String.format template, filled with the arguments it receives: transformer or parser
 * names, values, and the J1() result of a zzx. makeCompound joins a list of already rendered child
 * strings. The class has no fields, so calls share no state and may come in any order.
 */
package app.drive.query;

import com.google.android.gms.drive.query.internal.zzx;

import app.drive.metadata.AdParser;
import app.drive.metadata.DataTransformer;
import app.query.QueryTranslator;

import java.util.Iterator;
import java.util.List;

public final class QueryStringFormatter implements QueryTranslator {
    @Override
    public final Object createEmpty() {
        // This is a five-char constant; because it is interned, every call returns the same String
        // object.
        char[] chars = new char[5];
        chars[4] = (char) (0xffffafab ^ 0xffffaf82);
        chars[1] = (char) (chars[4] ^ 0x45);
        chars[3] = (char) (chars[4] ^ 1);
        chars[2] = (char) (chars[3] ^ 0x44);
        chars[0] = (char) (chars[4] ^ 0x48);
        return new String(chars).intern();
    }

    @Override
    public final Object createDefault() {
        // This is an eleven-char constant built the same way. Each slot is derived from another
        // slot, so every source slot must be assigned before it is read.
        char[] chars = new char[11];
        chars[9] = (char) (0xffffc3e6 ^ 0xffffc3ce);
        chars[1] = (char) (chars[9] ^ 0x5f);
        chars[0] = (char) (chars[1] ^ 0x18);
        chars[6] = (char) (chars[1] ^ 0xe);
        chars[7] = (char) (chars[9] ^ 0x65);
        chars[4] = (char) (chars[1] ^ 0x13);
        chars[2] = (char) (chars[6] ^ 0x17);
        chars[5] = (char) (chars[0] ^ 0x2d);
        chars[8] = (char) (chars[5] ^ 0x27);
        chars[10] = (char) (chars[7] ^ 0x64);
        chars[3] = (char) (chars[0] ^ 0xa);
        return new String(chars).intern();
    }

    @Override
    public final Object wrapValue(DataTransformer transformer, Object object) {
        char[] chars = new char[10];
        chars[2] = (char) (0x46e3 ^ 0x4690);
        chars[8] = (char) (chars[2] ^ 0);
        chars[0] = (char) (chars[2] ^ 0x1b);
        chars[3] = (char) (chars[2] ^ 0x5b);
        chars[7] = (char) (chars[3] ^ 0xd);
        chars[1] = (char) (chars[2] ^ 0x12);
        chars[4] = (char) (chars[2] ^ 0x56);
        chars[5] = (char) (chars[3] ^ 0x5b);
        chars[6] = (char) (chars[4] ^ 9);
        chars[9] = (char) (chars[4] ^ 0xc);
        // The template is filled with the transformer's name first and then the value, in that
        // order.
        return String.format(new String(chars).intern(), transformer.getName(), object);
    }

    @Override
    public final Object makeComparison(zzx query, DataTransformer transformer, Object object) {
        char[] chars = new char[13];
        chars[4] = (char) (0xffffc7bb ^ 0xffffc79e);
        chars[3] = (char) (chars[4] ^ 0xd);
        chars[5] = (char) (chars[3] ^ 0x5b);
        chars[12] = (char) (chars[4] ^ 0xc);
        chars[7] = (char) (chars[12] ^ 0xc);
        chars[1] = (char) (chars[7] ^ 0x48);
        chars[9] = (char) (chars[4] ^ 9);
        chars[11] = (char) (chars[9] ^ 0x5f);
        chars[0] = (char) (chars[11] ^ 0x10);
        chars[6] = (char) (chars[12] ^ 5);
        chars[10] = (char) (chars[4] ^ 0);
        chars[2] = (char) (chars[1] ^ 0x1d);
        chars[8] = (char) (chars[5] ^ 0);
        // The template is filled with three arguments in order: the zzx's J1() result, the
        // transformer name, and the value.
        return String.format(new String(chars).intern(), query.J1(), transformer.getName(), object);
    }

    @Override
    public final Object makeCompound(zzx query, List list) {
        // The output starts with J1() followed by one fixed opening char.
        StringBuilder builder = new StringBuilder(query.J1() + new String(new char[]{(char) (0xfffff2a6 ^ 0xfffff28e)}).intern());
        Iterator<String> it = list.iterator();
        // The separator starts empty, so nothing precedes the first element, and becomes a
        // one-char separator after each append. For example, the list [x, y] gives J1 + open + "x"
        // + sep + "y" + close, and an empty list gives J1 + open + close.
        String separator = new String(new char[0]).intern();

        while (it.hasNext()) {
            // Elements are appended as String, so a list holding a non-String element throws
            // ClassCastException here.
            builder.append(separator).append(it.next());
            separator = new String(new char[]{(char) (0xffff82e9 ^ 0xffff82c5)}).intern();
        }

        // One fixed closing char is appended after the last element, or directly after the opening
        // char when the list is empty.
        return builder.append(new String(new char[]{(char) (0xffffd3b4 ^ 0xffffd39d)}).intern()).toString();
    }

    @Override
    public final Object makeNot(DataTransformer transformer) {
        char[] chars = new char[13];
        chars[9] = (char) (0xffffe105 ^ 0xffffe12d);
        chars[0] = (char) (chars[9] ^ 0x4e);
        chars[11] = (char) (chars[0] ^ 0x15);
        chars[8] = (char) (chars[9] ^ 0x51);
        chars[7] = (char) (chars[9] ^ 0x44);
        chars[5] = (char) (chars[7] ^ 0x23);
        chars[3] = (char) (chars[5] ^ 0x23);
        chars[6] = (char) (chars[3] ^ 2);
        chars[4] = (char) (chars[8] ^ 0x1d);
        chars[2] = (char) (chars[6] ^ 0xb);
        chars[12] = (char) (chars[0] ^ 0x4f);
        chars[10] = (char) (chars[4] ^ 0x41);
        chars[1] = (char) (chars[12] ^ 0x40);
        // Only the transformer's name fills this template; no value is involved.
        return String.format(new String(chars).intern(), transformer.getName());
    }

    @Override
    public final Object makeText(String str) {
        char[] chars = new char[18];
        chars[1] = (char) (0x5306 ^ 0x5373);
        chars[17] = (char) (chars[1] ^ 0x5c);
        chars[15] = (char) (chars[17] ^ 0xc);
        chars[3] = (char) (chars[17] ^ 0x45);
        chars[5] = (char) (chars[1] ^ 0x10);
        chars[9] = (char) (chars[15] ^ 0x40);
        chars[10] = (char) (chars[5] ^ 4);
        chars[13] = (char) (chars[9] ^ 0xd);
        chars[2] = (char) (chars[9] ^ 9);
        chars[12] = (char) (chars[15] ^ 0x46);
        chars[0] = (char) (chars[10] ^ 7);
        chars[14] = (char) (chars[12] ^ 0x4b);
        chars[11] = (char) (chars[9] ^ 0x17);
        chars[8] = (char) (chars[0] ^ 0x35);
        chars[16] = (char) (chars[13] ^ 0x1b);
        chars[7] = (char) (chars[15] ^ 0x51);
        chars[6] = (char) (chars[15] ^ 0x5d);
        chars[4] = (char) (chars[13] ^ 0x3c);
        // The text is inserted into the template exactly as given, with no escaping.
        return String.format(new String(chars).intern(), str);
    }

    @Override
    public final Object makeOperation(AdParser parser, Object object) {
        char[] chars = new char[15];
        chars[12] = (char) (0xffffc358 ^ 0xffffc37d);
        chars[6] = (char) (chars[12] ^ 0x4b);
        chars[9] = (char) (chars[6] ^ 0x4b);
        chars[10] = (char) (chars[9] ^ 0x56);
        chars[13] = (char) (chars[6] ^ 0x1d);
        chars[1] = (char) (chars[13] ^ 0x1c);
        chars[2] = (char) (chars[9] ^ 0x4b);
        chars[8] = (char) (chars[13] ^ 0x5b);
        chars[14] = (char) (chars[1] ^ 0x46);
        chars[0] = (char) (chars[1] ^ 0xc);
        chars[4] = (char) (chars[9] ^ 0x44);
        chars[11] = (char) (chars[9] ^ 9);
        chars[7] = (char) (chars[1] ^ 0x1c);
        chars[5] = (char) (chars[2] ^ 7);
        chars[3] = (char) (chars[12] ^ 0x51);
        // The template is filled with two arguments: the parser's name, then the value.
        return String.format(new String(chars).intern(), parser.getName(), object);
    }

    @Override
    public final Object convertValue(Object object) {
        char[] chars = new char[7];
        chars[6] = (char) (0x61b2 ^ 0x619b);
        chars[1] = (char) (chars[6] ^ 0x46);
        chars[5] = (char) (chars[6] ^ 0x5a);
        chars[0] = (char) (chars[5] ^ 0x1d);
        chars[2] = (char) (chars[5] ^ 7);
        chars[3] = (char) (chars[0] ^ 0x46);
        chars[4] = (char) (chars[6] ^ 0xc);
        // The cast accepts a String or null; any other type throws ClassCastException before
        // formatting.
        return String.format(new String(chars).intern(), (String) object);
    }
}
