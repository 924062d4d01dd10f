package app.strings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class ConsentSettings3 {
    public static final String[] KEYS;

    public final Map values = new HashMap();

    // Keys are assembled at runtime from XOR-encoded characters.
    static {
        String[] keys = new String[6];
        char[] chars = new char[15];
        chars[4] = (char) (0x22e5 ^ 0x228a);
        chars[0] = (char) (chars[4] ^ 0x3f);
        chars[9] = (char) (chars[4] ^ 1);
        chars[13] = (char) (chars[0] ^ 0x24);
        chars[5] = (char) (chars[9] ^ 0x1d);
        chars[6] = (char) (chars[0] ^ 0x35);
        chars[2] = (char) (chars[13] ^ 6);
        chars[8] = (char) (chars[13] ^ 0x1b);
        chars[11] = (char) (chars[8] ^ 0xa);
        chars[3] = (char) (chars[4] ^ 0x1f);
        chars[14] = (char) (chars[13] ^ 7);
        chars[7] = (char) (chars[13] ^ 0x37);
        chars[1] = (char) (chars[3] ^ 5);
        chars[10] = (char) (chars[0] ^ 0x23);
        chars[12] = (char) (chars[3] ^ 0x1e);
        String fourthKey = new String(chars).intern();
        chars = new char[8];
        chars[4] = (char) (0xfffff35c ^ 0xfffff338);
        chars[5] = (char) (chars[4] ^ 0xf);
        chars[6] = (char) (chars[4] ^ 0x2d);
        chars[2] = (char) (chars[5] ^ 0x1b);
        chars[0] = (char) (chars[5] ^ 0x28);
        chars[7] = (char) (chars[6] ^ 0xd);
        chars[3] = (char) (chars[4] ^ 0x37);
        chars[1] = (char) (chars[5] ^ 6);
        String fifthKey = new String(chars).intern();
        chars = new char[13];
        chars[12] = (char) (0x1efc ^ 0x1e88);
        chars[4] = (char) (chars[12] ^ 0x18);
        chars[6] = (char) (chars[12] ^ 0x37);
        chars[10] = (char) (chars[4] ^ 9);
        chars[0] = (char) (chars[10] ^ 0x22);
        chars[1] = (char) (chars[10] ^ 0xa);
        chars[3] = (char) (chars[4] ^ 0xb);
        chars[2] = (char) (chars[3] ^ 8);
        chars[8] = (char) (chars[10] ^ 0xb);
        chars[11] = (char) (chars[6] ^ 0x2d);
        chars[7] = (char) (chars[1] ^ 0);
        chars[5] = (char) (chars[2] ^ 0xa);
        chars[9] = (char) (chars[5] ^ 0x16);
        keys[0] = new String(chars).intern();
        chars = new char[11];
        chars[8] = (char) (0x4b91 ^ 0x4bf8);
        chars[10] = (char) (chars[8] ^ 0x1a);
        chars[0] = (char) (chars[10] ^ 0x14);
        chars[2] = (char) (chars[10] ^ 3);
        chars[9] = (char) (chars[2] ^ 0x15);
        chars[1] = (char) (chars[2] ^ 0x14);
        chars[4] = (char) (chars[9] ^ 0x24);
        chars[6] = (char) (chars[0] ^ 0x17);
        chars[5] = (char) (chars[6] ^ 0);
        chars[3] = (char) (chars[4] ^ 0x33);
        chars[7] = (char) (chars[5] ^ 0x1c);
        keys[1] = new String(chars).intern();
        chars = new char[27];
        chars[13] = (char) (0x23b1 ^ 0x23c2);
        chars[20] = (char) (chars[13] ^ 0x16);
        chars[17] = (char) (chars[13] ^ 0x1c);
        chars[1] = (char) (chars[13] ^ 0x1d);
        chars[11] = (char) (chars[13] ^ 7);
        chars[12] = (char) (chars[13] ^ 0x1a);
        chars[5] = (char) (chars[17] ^ 0xa);
        chars[9] = (char) (chars[13] ^ 0x16);
        chars[18] = (char) (chars[11] ^ 0x1a);
        chars[6] = (char) (chars[12] ^ 0x28);
        chars[14] = (char) (chars[1] ^ 0xb);
        chars[16] = (char) (chars[6] ^ 2);
        chars[8] = (char) (chars[14] ^ 0x13);
        chars[10] = (char) (chars[20] ^ 0x17);
        chars[23] = (char) (chars[1] ^ 0x23);
        chars[3] = (char) (chars[6] ^ 0x23);
        chars[19] = (char) (chars[16] ^ 0x30);
        chars[15] = (char) (chars[17] ^ 0x1d);
        chars[4] = (char) (chars[13] ^ 0x1f);
        chars[21] = (char) (chars[18] ^ 0);
        chars[25] = (char) (chars[23] ^ 0x29);
        chars[2] = (char) (chars[19] ^ 0x12);
        chars[0] = (char) (chars[3] ^ 0x27);
        chars[22] = (char) (chars[10] ^ 6);
        chars[24] = (char) (chars[19] ^ 0x1c);
        chars[26] = (char) (chars[4] ^ 9);
        chars[7] = (char) (chars[11] ^ 0x10);
        keys[2] = new String(chars).intern();
        chars = new char[13];
        chars[6] = (char) (0xffffb210 ^ 0xffffb246);
        chars[12] = (char) (chars[6] ^ 0x38);
        chars[5] = (char) (chars[6] ^ 0x2f);
        chars[8] = (char) (chars[6] ^ 0x24);
        chars[4] = (char) (chars[8] ^ 0x11);
        chars[11] = (char) (chars[8] ^ 0x1d);
        chars[2] = (char) (chars[5] ^ 0x15);
        chars[7] = (char) (chars[8] ^ 0x17);
        chars[3] = (char) (chars[8] ^ 0x1b);
        chars[9] = (char) (chars[5] ^ 0xa);
        chars[10] = (char) (chars[8] ^ 0x1b);
        chars[0] = (char) (chars[9] ^ 0x23);
        chars[1] = (char) (chars[7] ^ 0xa);
        keys[3] = new String(chars).intern();
        keys[4] = fourthKey;
        keys[5] = fifthKey;
        KEYS = keys;
    }

    public ConsentSettings3(Map map) {
        values.putAll(map);
    }

    public static int readInt(SharedPreferences prefs, String key) {
        try {
            return prefs.getInt(key, -1);
        } catch (ClassCastException ex) {
            return -1;
        }
    }

    public static ConsentSettings3 fromPreferences(SharedPreferences prefs) {
        Map map = new HashMap();
        char[] chars = new char[21];
        chars[3] = (char) (0x507f ^ 0x502b);
        chars[12] = (char) (chars[3] ^ 0x26);
        chars[5] = (char) (chars[3] ^ 0x12);
        chars[2] = (char) (chars[3] ^ 0x16);
        chars[18] = (char) (chars[5] ^ 0x28);
        chars[17] = (char) (chars[3] ^ 0x31);
        chars[14] = (char) (chars[2] ^ 0x2d);
        chars[15] = (char) (chars[14] ^ 1);
        chars[1] = (char) (chars[5] ^ 7);
        chars[0] = (char) (chars[15] ^ 0x27);
        chars[4] = (char) (chars[2] ^ 1);
        chars[8] = (char) (chars[14] ^ 0xa);
        chars[19] = (char) (chars[17] ^ 0x11);
        chars[10] = (char) (chars[12] ^ 0x16);
        chars[13] = (char) (chars[17] ^ 0x26);
        chars[6] = (char) (chars[13] ^ 0x1c);
        chars[16] = (char) (chars[2] ^ 0x31);
        chars[11] = (char) (chars[10] ^ 0xb);
        chars[7] = (char) (chars[14] ^ 0x39);
        chars[20] = (char) (chars[11] ^ 0x1c);
        chars[9] = (char) (chars[2] ^ 0x2c);
        String gcs = readString(prefs, new String(chars).intern());
        if (!"\u0000".equals(gcs) && gcs.length() > 754) {
            chars = new char[13];
            chars[5] = (char) (0x128f ^ 0x12ea);
            chars[3] = (char) (chars[5] ^ 2);
            chars[9] = (char) (chars[3] ^ 0x14);
            chars[6] = (char) (chars[9] ^ 0x30);
            chars[0] = (char) (chars[6] ^ 4);
            chars[2] = (char) (chars[3] ^ 8);
            chars[12] = (char) (chars[2] ^ 0x1b);
            chars[10] = (char) (chars[6] ^ 0x26);
            chars[8] = (char) (chars[9] ^ 0x1d);
            chars[4] = (char) (chars[5] ^ 9);
            chars[7] = (char) (chars[5] ^ 0xa);
            chars[1] = (char) (chars[7] ^ 0);
            chars[11] = (char) (chars[5] ^ 0xb);
            map.put(new String(chars).intern(), String.valueOf(gcs.charAt(754)));
        }
        chars = new char[18];
        chars[1] = (char) (0xffffec15 ^ 0xffffec54);
        chars[14] = (char) (chars[1] ^ 0x2d);
        chars[6] = (char) (chars[1] ^ 0x1e);
        chars[13] = (char) (chars[1] ^ 0x31);
        chars[7] = (char) (chars[13] ^ 0x17);
        chars[5] = (char) (chars[7] ^ 0x21);
        chars[0] = (char) (chars[1] ^ 8);
        chars[10] = (char) (chars[13] ^ 2);
        chars[12] = (char) (chars[10] ^ 2);
        chars[8] = (char) (chars[13] ^ 0x14);
        chars[15] = (char) (chars[1] ^ 0x28);
        chars[3] = (char) (chars[14] ^ 0x38);
        chars[9] = (char) (chars[0] ^ 0x39);
        chars[2] = (char) (chars[13] ^ 0x32);
        chars[17] = (char) (chars[9] ^ 3);
        chars[11] = (char) (chars[3] ^ 0x15);
        chars[16] = (char) (chars[8] ^ 1);
        chars[4] = (char) (chars[8] ^ 0x27);
        int version = readInt(prefs, new String(chars).intern());
        if (version != -1) {
            chars = new char[11];
            chars[2] = (char) (0x176f ^ 0x171f);
            chars[3] = (char) (chars[2] ^ 2);
            chars[0] = (char) (chars[3] ^ 0x15);
            chars[5] = (char) (chars[3] ^ 2);
            chars[1] = (char) (chars[2] ^ 0x14);
            chars[4] = (char) (chars[3] ^ 0x33);
            chars[7] = (char) (chars[3] ^ 0x1e);
            chars[6] = (char) (chars[5] ^ 0);
            chars[9] = (char) (chars[5] ^ 0x15);
            chars[10] = (char) (chars[5] ^ 3);
            chars[8] = (char) (chars[5] ^ 0x19);
            map.put(new String(chars).intern(), String.valueOf(version));
        }
        chars = new char[34];
        chars[16] = (char) (0xffffbb4b ^ 0xffffbb2e);
        chars[22] = (char) (chars[16] ^ 0x17);
        chars[32] = (char) (chars[16] ^ 1);
        chars[14] = (char) (chars[32] ^ 0);
        chars[30] = (char) (chars[16] ^ 0x28);
        chars[11] = (char) (chars[14] ^ 8);
        chars[19] = (char) (chars[32] ^ 0xd);
        chars[6] = (char) (chars[22] ^ 0x2d);
        chars[12] = (char) (chars[14] ^ 1);
        chars[33] = (char) (chars[19] ^ 0xc);
        chars[18] = (char) (chars[32] ^ 0x10);
        chars[29] = (char) (chars[18] ^ 0);
        chars[21] = (char) (chars[12] ^ 0);
        chars[5] = (char) (chars[22] ^ 0x34);
        chars[10] = (char) (chars[21] ^ 7);
        chars[28] = (char) (chars[18] ^ 0x1a);
        chars[2] = (char) (chars[18] ^ 0x36);
        chars[13] = (char) (chars[29] ^ 0x35);
        chars[0] = (char) (chars[28] ^ 0x27);
        chars[31] = (char) (chars[14] ^ 0xb);
        chars[1] = (char) (chars[13] ^ 0);
        chars[25] = (char) (chars[32] ^ 0xa);
        chars[24] = (char) (chars[11] ^ 3);
        chars[23] = (char) (chars[5] ^ 5);
        chars[7] = (char) (chars[2] ^ 7);
        chars[17] = (char) (chars[19] ^ 0x1b);
        chars[27] = (char) (chars[11] ^ 9);
        chars[8] = (char) (chars[1] ^ 0x2f);
        chars[9] = (char) (chars[19] ^ 8);
        chars[3] = (char) (chars[30] ^ 0x19);
        chars[4] = (char) (chars[3] ^ 0x17);
        chars[20] = (char) (chars[11] ^ 0x1f);
        chars[26] = (char) (chars[18] ^ 7);
        chars[15] = (char) (chars[6] ^ 0x29);
        int level = readInt(prefs, new String(chars).intern());
        if (level != -1) {
            chars = new char[27];
            chars[6] = (char) (0x47db ^ 0x479a);
            chars[4] = (char) (chars[6] ^ 0x2d);
            chars[17] = (char) (chars[6] ^ 0x2e);
            chars[18] = (char) (chars[6] ^ 0x2f);
            chars[8] = (char) (chars[6] ^ 0x37);
            chars[5] = (char) (chars[8] ^ 0x13);
            chars[11] = (char) (chars[8] ^ 2);
            chars[1] = (char) (chars[5] ^ 0xb);
            chars[25] = (char) (chars[17] ^ 0xb);
            chars[20] = (char) (chars[4] ^ 9);
            chars[2] = (char) (chars[4] ^ 0xd);
            chars[10] = (char) (chars[17] ^ 0x1d);
            chars[16] = (char) (chars[11] ^ 0x37);
            chars[9] = (char) (chars[11] ^ 0x11);
            chars[12] = (char) (chars[18] ^ 7);
            chars[13] = (char) (chars[1] ^ 0x1d);
            chars[21] = (char) (chars[10] ^ 0x1c);
            chars[26] = (char) (chars[8] ^ 0x13);
            chars[14] = (char) (chars[2] ^ 4);
            chars[3] = (char) (chars[18] ^ 0xc);
            chars[23] = (char) (chars[1] ^ 0x23);
            chars[7] = (char) (chars[18] ^ 0xa);
            chars[19] = (char) (chars[9] ^ 0x16);
            chars[15] = (char) (chars[13] ^ 1);
            chars[24] = (char) (chars[20] ^ 0xa);
            chars[0] = (char) (chars[19] ^ 0x36);
            chars[22] = (char) (chars[24] ^ 0x1b);
            map.put(new String(chars).intern(), String.valueOf(level));
        }
        chars = new char[20];
        chars[2] = (char) (0xffff9638 ^ 0xffff967a);
        chars[1] = (char) (chars[2] ^ 3);
        chars[11] = (char) (chars[1] ^ 0x22);
        chars[10] = (char) (chars[11] ^ 0xa);
        chars[3] = (char) (chars[10] ^ 0x3d);
        chars[14] = (char) (chars[1] ^ 0x24);
        chars[13] = (char) (chars[11] ^ 0x35);
        chars[8] = (char) (chars[10] ^ 6);
        chars[18] = (char) (chars[3] ^ 0x3b);
        chars[9] = (char) (chars[10] ^ 5);
        chars[16] = (char) (chars[11] ^ 0x10);
        chars[19] = (char) (chars[8] ^ 1);
        chars[15] = (char) (chars[13] ^ 0x24);
        chars[17] = (char) (chars[1] ^ 0x28);
        chars[12] = (char) (chars[3] ^ 0x2d);
        chars[6] = (char) (chars[14] ^ 0x3a);
        chars[4] = (char) (chars[3] ^ 0x17);
        chars[7] = (char) (chars[13] ^ 6);
        chars[0] = (char) (chars[15] ^ 0x3b);
        chars[5] = (char) (chars[0] ^ 0xf);
        int consentVersion = readInt(prefs, new String(chars).intern());
        if (consentVersion != -1) {
            chars = new char[13];
            chars[12] = (char) (0x30fa ^ 0x3094);
            chars[7] = (char) (chars[12] ^ 0xb);
            chars[6] = (char) (chars[7] ^ 0x33);
            chars[10] = (char) (chars[7] ^ 0xc);
            chars[2] = (char) (chars[10] ^ 5);
            chars[4] = (char) (chars[2] ^ 0xf);
            chars[8] = (char) (chars[4] ^ 0x11);
            chars[11] = (char) (chars[2] ^ 3);
            chars[9] = (char) (chars[2] ^ 0x1f);
            chars[1] = (char) (chars[7] ^ 0xa);
            chars[3] = (char) (chars[6] ^ 0x3f);
            chars[5] = (char) (chars[2] ^ 0x15);
            chars[0] = (char) (chars[5] ^ 0x29);
            map.put(new String(chars).intern(), String.valueOf(consentVersion));
        }
        chars = new char[22];
        chars[6] = (char) (0x3ce2 ^ 0x3cbd);
        chars[16] = (char) (chars[6] ^ 0x31);
        chars[20] = (char) (chars[16] ^ 0x1a);
        chars[18] = (char) (chars[20] ^ 0x11);
        chars[0] = (char) (chars[16] ^ 0x27);
        chars[15] = (char) (chars[6] ^ 0x30);
        chars[14] = (char) (chars[15] ^ 0x2c);
        chars[1] = (char) (chars[6] ^ 0x1e);
        chars[11] = (char) (chars[0] ^ 0x26);
        chars[12] = (char) (chars[11] ^ 0x1c);
        chars[21] = (char) (chars[16] ^ 0x1d);
        chars[7] = (char) (chars[1] ^ 0x11);
        chars[13] = (char) (chars[0] ^ 0x2c);
        chars[4] = (char) (chars[6] ^ 0x1c);
        chars[5] = (char) (chars[4] ^ 5);
        chars[3] = (char) (chars[18] ^ 0x31);
        chars[19] = (char) (chars[4] ^ 0x2d);
        chars[10] = (char) (chars[1] ^ 0x31);
        chars[2] = (char) (chars[4] ^ 1);
        chars[8] = (char) (chars[2] ^ 0x37);
        chars[9] = (char) (chars[19] ^ 0x1c);
        chars[17] = (char) (chars[8] ^ 6);
        String policySet = readString(prefs, new String(chars).intern());
        if (!"\u0000".equals(policySet)) {
            chars = new char[15];
            chars[1] = (char) (0x46c2 ^ 0x46b7);
            chars[10] = (char) (chars[1] ^ 6);
            chars[11] = (char) (chars[10] ^ 0x16);
            chars[5] = (char) (chars[1] ^ 6);
            chars[0] = (char) (chars[11] ^ 0x35);
            chars[13] = (char) (chars[11] ^ 0x11);
            chars[6] = (char) (chars[13] ^ 0x11);
            chars[8] = (char) (chars[13] ^ 0x1b);
            chars[12] = (char) (chars[8] ^ 1);
            chars[14] = (char) (chars[5] ^ 0);
            chars[3] = (char) (chars[1] ^ 5);
            chars[4] = (char) (chars[14] ^ 0x1c);
            chars[9] = (char) (chars[8] ^ 1);
            chars[2] = (char) (chars[6] ^ 0x17);
            chars[7] = (char) (chars[10] ^ 0x30);
            map.put(new String(chars).intern(), policySet);
        }
        chars = new char[15];
        chars[12] = (char) (0xffffed10 ^ 0xffffed7b);
        chars[1] = (char) (chars[12] ^ 0x2a);
        chars[8] = (char) (chars[1] ^ 0x2c);
        chars[14] = (char) (chars[8] ^ 0x29);
        chars[6] = (char) (chars[8] ^ 0x32);
        chars[9] = (char) (chars[12] ^ 0x1b);
        chars[10] = (char) (chars[6] ^ 0xc);
        chars[5] = (char) (chars[9] ^ 0x36);
        chars[3] = (char) (chars[9] ^ 0x24);
        chars[0] = (char) (chars[10] ^ 0x1a);
        chars[2] = (char) (chars[6] ^ 0x1d);
        chars[4] = (char) (chars[12] ^ 0x28);
        chars[7] = (char) (chars[4] ^ 0);
        chars[13] = (char) (chars[0] ^ 0);
        chars[11] = (char) (chars[5] ^ 0x22);
        int dataVersion = readInt(prefs, new String(chars).intern());
        if (dataVersion != -1) {
            chars = new char[8];
            chars[4] = (char) (0x6a5b ^ 0x6a3f);
            chars[3] = (char) (chars[4] ^ 0x37);
            chars[6] = (char) (chars[4] ^ 0x2d);
            chars[1] = (char) (chars[4] ^ 9);
            chars[7] = (char) (chars[3] ^ 0x17);
            chars[2] = (char) (chars[6] ^ 0x39);
            chars[5] = (char) (chars[6] ^ 0x22);
            chars[0] = (char) (chars[6] ^ 0xa);
            map.put(new String(chars).intern(), String.valueOf(dataVersion));
        }
        return new ConsentSettings3(map);
    }

    public static String normalizeKey(String key, boolean isEnabled) {
        if (!isEnabled || key.length() <= 4) return key;
        char[] chars = key.toCharArray();
        int i = 1;
        String target;
        // Looks up the fifth character in the table and replaces it with the entry at (index | 1).
        while (true) {
            char[] targetChars = new char[64];
            targetChars[30] = (char) (0xffffdff4 ^ 0xffffdf81);
            targetChars[3] = (char) (targetChars[30] ^ 0x46);
            targetChars[22] = (char) (targetChars[3] ^ 0x5e);
            targetChars[39] = (char) (targetChars[30] ^ 0x31);
            targetChars[60] = (char) (targetChars[30] ^ 0x2c);
            targetChars[34] = (char) (targetChars[39] ^ 0x3d);
            targetChars[36] = (char) (targetChars[39] ^ 5);
            targetChars[43] = (char) (targetChars[39] ^ 0xc);
            targetChars[13] = (char) (targetChars[3] ^ 0x57);
            targetChars[41] = (char) (targetChars[22] ^ 0x2b);
            targetChars[14] = (char) (targetChars[34] ^ 0x1c);
            targetChars[11] = (char) (targetChars[60] ^ 0x3b);
            targetChars[31] = (char) (targetChars[34] ^ 0xf);
            targetChars[24] = (char) (targetChars[31] ^ 0x19);
            targetChars[25] = (char) (targetChars[41] ^ 0x36);
            targetChars[28] = (char) (targetChars[22] ^ 0x1e);
            targetChars[35] = (char) (targetChars[24] ^ 0x15);
            targetChars[12] = (char) (targetChars[13] ^ 7);
            targetChars[46] = (char) (targetChars[24] ^ 0x24);
            targetChars[17] = (char) (targetChars[39] ^ 0x2c);
            targetChars[47] = (char) (targetChars[35] ^ 0x36);
            targetChars[1] = (char) (targetChars[17] ^ 0x59);
            targetChars[59] = (char) (targetChars[30] ^ 0x2d);
            targetChars[50] = (char) (targetChars[24] ^ 0x20);
            targetChars[56] = (char) (targetChars[3] ^ 0x66);
            targetChars[18] = (char) (targetChars[34] ^ 0x10);
            targetChars[45] = (char) (targetChars[12] ^ 0x29);
            targetChars[49] = (char) (targetChars[28] ^ 0x3d);
            targetChars[57] = (char) (targetChars[28] ^ 0x25);
            targetChars[4] = (char) (targetChars[22] ^ 0x59);
            targetChars[62] = (char) (targetChars[50] ^ 0x62);
            targetChars[44] = (char) (targetChars[56] ^ 0x1c);
            targetChars[42] = (char) (targetChars[41] ^ 1);
            targetChars[6] = (char) (targetChars[50] ^ 0x79);
            targetChars[20] = (char) (targetChars[50] ^ 0x24);
            targetChars[9] = (char) (targetChars[35] ^ 0x43);
            targetChars[33] = (char) (targetChars[47] ^ 0x34);
            targetChars[38] = (char) (targetChars[43] ^ 0xb);
            targetChars[58] = (char) (targetChars[46] ^ 0x1c);
            targetChars[10] = (char) (targetChars[18] ^ 8);
            targetChars[32] = (char) (targetChars[28] ^ 4);
            targetChars[29] = (char) (targetChars[25] ^ 4);
            targetChars[21] = (char) (targetChars[46] ^ 0x27);
            targetChars[27] = (char) (targetChars[42] ^ 0x35);
            targetChars[54] = (char) (targetChars[62] ^ 0x7e);
            targetChars[7] = (char) (targetChars[36] ^ 0x76);
            targetChars[8] = (char) (targetChars[47] ^ 0x74);
            targetChars[16] = (char) (targetChars[41] ^ 0x21);
            targetChars[5] = (char) (targetChars[58] ^ 0x62);
            targetChars[55] = (char) (targetChars[43] ^ 0x1c);
            targetChars[52] = (char) (targetChars[20] ^ 0x3a);
            targetChars[15] = (char) (targetChars[49] ^ 0x28);
            targetChars[37] = (char) (targetChars[27] ^ 0x30);
            targetChars[40] = (char) (targetChars[5] ^ 0x70);
            targetChars[19] = (char) (targetChars[60] ^ 0x33);
            targetChars[0] = (char) (targetChars[7] ^ 7);
            targetChars[48] = (char) (targetChars[5] ^ 0x78);
            targetChars[63] = (char) (targetChars[10] ^ 0x3e);
            targetChars[51] = (char) (targetChars[29] ^ 0x24);
            targetChars[23] = (char) (targetChars[54] ^ 0x3d);
            targetChars[2] = (char) (targetChars[52] ^ 0x63);
            targetChars[26] = (char) (targetChars[55] ^ 0x25);
            targetChars[53] = (char) (targetChars[3] ^ 0x61);
            targetChars[61] = (char) (targetChars[39] ^ 0x1e);
            target = new String(targetChars).intern();
            if (i >= 64) {
                i = 0;
                break;
            }
            if (chars[4] == target.charAt(i)) {
                break;
            }
            i++;
        }
        chars[4] = target.charAt(1 | i);
        return String.valueOf(chars);
    }

    public static String readString(SharedPreferences prefs, String key) {
        try {
            return prefs.getString(key, "\u0000");
        } catch (ClassCastException ex) {
            return "\u0000";
        }
    }

    public final Bundle toBundle() {
        char[] chars = new char[13];
        chars[9] = (char) (0xffffba64 ^ 0xffffba17);
        chars[10] = (char) (chars[9] ^ 0x16);
        chars[1] = (char) (chars[10] ^ 0xa);
        chars[8] = (char) (chars[10] ^ 0xb);
        chars[0] = (char) (chars[10] ^ 0x22);
        chars[4] = (char) (chars[8] ^ 2);
        chars[2] = (char) (chars[0] ^ 0x28);
        chars[6] = (char) (chars[10] ^ 0x26);
        chars[5] = (char) (chars[10] ^ 0);
        chars[7] = (char) (chars[6] ^ 0x2c);
        chars[12] = (char) (chars[0] ^ 0x33);
        chars[3] = (char) (chars[5] ^ 2);
        chars[11] = (char) (chars[10] ^ 0xb);
        Object settings = values.get(new String(chars).intern());
        String expectedValue = new String(new char[]{(char) (0xffffcd20 ^ 0xffffcd11)}).intern();
        if (expectedValue.equals(settings)) {
            chars = new char[11];
            chars[6] = (char) (0x492d ^ 0x495d);
            chars[0] = (char) (chars[6] ^ 0x17);
            chars[3] = (char) (chars[0] ^ 0x15);
            chars[7] = (char) (chars[3] ^ 0x1e);
            chars[8] = (char) (chars[7] ^ 5);
            chars[4] = (char) (chars[8] ^ 0x28);
            chars[2] = (char) (chars[8] ^ 0x19);
            chars[1] = (char) (chars[8] ^ 0xd);
            chars[5] = (char) (chars[4] ^ 0x31);
            chars[9] = (char) (chars[6] ^ 0x15);
            chars[10] = (char) (chars[2] ^ 3);
            if (expectedValue.equals(values.get(new String(chars).intern()))) {
                chars = new char[27];
                chars[8] = (char) (0xffff87b2 ^ 0xffff87c4);
                chars[13] = (char) (chars[8] ^ 5);
                chars[23] = (char) (chars[8] ^ 0x3b);
                chars[7] = (char) (chars[8] ^ 0x12);
                chars[10] = (char) (chars[13] ^ 1);
                chars[6] = (char) (chars[13] ^ 0x32);
                chars[24] = (char) (chars[7] ^ 0xb);
                chars[15] = (char) (chars[13] ^ 1);
                chars[14] = (char) (chars[6] ^ 0x24);
                chars[17] = (char) (chars[8] ^ 0x19);
                chars[4] = (char) (chars[10] ^ 0x1e);
                chars[25] = (char) (chars[13] ^ 0x17);
                chars[0] = (char) (chars[23] ^ 8);
                chars[3] = (char) (chars[23] ^ 0x2f);
                chars[19] = (char) (chars[13] ^ 0);
                chars[1] = (char) (chars[0] ^ 0x2b);
                chars[16] = (char) (chars[13] ^ 0x30);
                chars[2] = (char) (chars[6] ^ 0x20);
                chars[21] = (char) (chars[10] ^ 0x1c);
                chars[18] = (char) (chars[6] ^ 0x2f);
                chars[22] = (char) (chars[2] ^ 0x15);
                chars[20] = (char) (chars[8] ^ 0x13);
                chars[12] = (char) (chars[15] ^ 0x1b);
                chars[5] = (char) (chars[22] ^ 0x11);
                chars[9] = (char) (chars[10] ^ 0x17);
                chars[11] = (char) (chars[1] ^ 0x1a);
                chars[26] = (char) (chars[10] ^ 0x17);
                if (expectedValue.equals(values.get(new String(chars).intern()))) {
                    int level = getLevel();
                    if (level < 0) return Bundle.EMPTY;
                    chars = new char[15];
                    chars[7] = (char) (0xffffcf66 ^ 0xffffcf25);
                    chars[13] = (char) (chars[7] ^ 0x37);
                    chars[5] = (char) (chars[7] ^ 0x30);
                    chars[6] = (char) (chars[7] ^ 0x26);
                    chars[11] = (char) (chars[6] ^ 0);
                    chars[8] = (char) (chars[13] ^ 0x1b);
                    chars[10] = (char) (chars[5] ^ 0);
                    chars[1] = (char) (chars[5] ^ 6);
                    chars[0] = (char) (chars[5] ^ 0x23);
                    chars[2] = (char) (chars[10] ^ 1);
                    chars[9] = (char) (chars[8] ^ 1);
                    chars[3] = (char) (chars[6] ^ 0x15);
                    chars[12] = (char) (chars[7] ^ 0x2d);
                    chars[4] = (char) (chars[7] ^ 0x2c);
                    chars[14] = (char) (chars[5] ^ 0);
                    String gcsString = (String) values.get(new String(chars).intern());
                    if (TextUtils.isEmpty(gcsString)) return Bundle.EMPTY;

                    Bundle bundle = new Bundle();
                    int length = gcsString.length();
                    chars = new char[6];
                    chars[3] = (char) (0x747b ^ 0x7412);
                    chars[0] = (char) (chars[3] ^ 0xd);
                    chars[2] = (char) (chars[3] ^ 7);
                    chars[5] = (char) (chars[3] ^ 0xd);
                    chars[1] = (char) (chars[5] ^ 1);
                    chars[4] = (char) (chars[0] ^ 1);
                    String deniedStr = new String(chars).intern();
                    chars = new char[7];
                    chars[6] = (char) (0xffff931a ^ 0xffff937e);
                    chars[1] = (char) (chars[6] ^ 0x16);
                    chars[2] = (char) (chars[6] ^ 5);
                    chars[5] = (char) (chars[2] ^ 4);
                    chars[0] = (char) (chars[2] ^ 6);
                    chars[3] = (char) (chars[1] ^ 0x1c);
                    chars[4] = (char) (chars[3] ^ 0x1a);
                    String grantedStr = new String(chars).intern();

                    if (length > 0)
                        bundle.putString(ConsentSettings.ConsentType.AD_STORAGE.key, gcsString.charAt(0) == '1' ? grantedStr : deniedStr);
                    if (gcsString.length() > 3)
                        bundle.putString(ConsentSettings.ConsentType.AD_PERSONALIZATION.key, (gcsString.charAt(2) == '1' && gcsString.charAt(3) == '1') ? grantedStr : deniedStr);
                    if (gcsString.length() > 6 && level >= 4)
                        bundle.putString(ConsentSettings.ConsentType.AD_USER_DATA.key, (gcsString.charAt(0) == '1' && gcsString.charAt(6) == '1') ? grantedStr : deniedStr);
                    return bundle;
                }
            }
        }
        return Bundle.EMPTY;
    }

    public final String toKeyString() {
        StringBuilder sb = new StringBuilder();
        String marker = new String(new char[]{(char) (0x112c ^ 0x111d)}).intern();
        sb.append(marker);
        int ver = getSettingsVersion();
        char[] chars = new char[64];
        chars[36] = (char) (0x534f ^ 0x530e);
        chars[39] = (char) (chars[36] ^ 5);
        chars[8] = (char) (chars[39] ^ 0x7c);
        chars[1] = (char) (chars[39] ^ 0x75);
        chars[5] = (char) (chars[39] ^ 0x71);
        chars[7] = (char) (chars[39] ^ 0x73);
        chars[45] = (char) (chars[7] ^ 0x7d);
        chars[28] = (char) (chars[7] ^ 0x44);
        chars[14] = (char) (chars[1] ^ 0x54);
        chars[33] = (char) (chars[36] ^ 0x39);
        chars[38] = (char) (chars[36] ^ 2);
        chars[32] = (char) (chars[8] ^ 0x4f);
        chars[12] = (char) (chars[38] ^ 0x20);
        chars[51] = (char) (chars[8] ^ 0x68);
        chars[47] = (char) (chars[51] ^ 0x1c);
        chars[22] = (char) (chars[1] ^ 0x5c);
        chars[52] = (char) (chars[5] ^ 0x64);
        chars[17] = (char) (chars[47] ^ 0x24);
        chars[9] = (char) (chars[36] ^ 0x78);
        chars[13] = (char) (chars[9] ^ 0x5d);
        chars[4] = (char) (chars[17] ^ 0x5c);
        chars[21] = (char) (chars[52] ^ 0x3d);
        chars[20] = (char) (chars[5] ^ 0x5e);
        chars[43] = (char) (chars[51] ^ 0x18);
        chars[58] = (char) (chars[28] ^ 0x24);
        chars[25] = (char) (chars[22] ^ 0x1d);
        chars[48] = (char) (chars[21] ^ 0x21);
        chars[53] = (char) (chars[22] ^ 0x3f);
        chars[29] = (char) (chars[25] ^ 4);
        chars[40] = (char) (chars[32] ^ 0x32);
        chars[41] = (char) (chars[28] ^ 0x35);
        chars[42] = (char) (chars[5] ^ 0x72);
        chars[16] = (char) (chars[33] ^ 0x1f);
        chars[3] = (char) (chars[20] ^ 0x58);
        chars[46] = (char) (chars[52] ^ 0x1a);
        chars[61] = (char) (chars[33] ^ 0x22);
        chars[27] = (char) (chars[52] ^ 0x23);
        chars[11] = (char) (chars[40] ^ 0x27);
        chars[55] = (char) (chars[14] ^ 0x31);
        chars[35] = (char) (chars[42] ^ 0x3d);
        chars[60] = (char) (chars[29] ^ 0x2d);
        chars[0] = (char) (chars[40] ^ 0x75);
        chars[49] = (char) (chars[4] ^ 0x7a);
        chars[24] = (char) (chars[29] ^ 0x1b);
        chars[54] = (char) (chars[7] ^ 0x64);
        chars[50] = (char) (chars[60] ^ 0x16);
        chars[30] = (char) (chars[11] ^ 0x17);
        chars[57] = (char) (chars[41] ^ 0x10);
        chars[34] = (char) (chars[45] ^ 0x33);
        chars[62] = (char) (chars[12] ^ 0x4e);
        chars[10] = (char) (chars[53] ^ 0x33);
        chars[6] = (char) (chars[8] ^ 0xe);
        chars[2] = (char) (chars[25] ^ 0x42);
        chars[37] = (char) (chars[50] ^ 0xd);
        chars[63] = (char) (chars[39] ^ 0x1b);
        chars[59] = (char) (chars[28] ^ 0x2b);
        chars[18] = (char) (chars[4] ^ 0x5d);
        chars[26] = (char) (chars[59] ^ 0x29);
        chars[19] = (char) (chars[1] ^ 0x5b);
        chars[15] = (char) (chars[46] ^ 0x2d);
        chars[56] = (char) (chars[14] ^ 0x30);
        chars[44] = (char) (chars[21] ^ 0x25);
        chars[23] = (char) (chars[45] ^ 0x24);
        chars[31] = (char) (chars[15] ^ 0x10);
        String alphabetKey = new String(chars).intern();
        if (ver >= 0 && ver <= 0x0FFF) {
            sb.append(alphabetKey.charAt((ver >> 6) & 0x3F));
            sb.append(alphabetKey.charAt(ver & 0x3F));
        } else {
            chars = new char[2];
            chars[1] = (char) (0xffffa142 ^ 0xffffa172);
            chars[0] = (char) (chars[1] ^ 0);
            sb.append(new String(chars).intern());
        }
        int lvl = getLevel();
        if (lvl >= 0 && lvl <= 63) {
            sb.append(alphabetKey.charAt(lvl));
        } else {
            sb.append(new String(new char[]{(char) (0xffffb47d ^ 0xffffb44d)}).intern());
        }
        com.google.android.gms.common.internal.Preconditions.checkArgument(true);
        chars = new char[11];
        chars[8] = (char) (0xffffb17d ^ 0xffffb114);
        chars[0] = (char) (chars[8] ^ 0xe);
        chars[5] = (char) (chars[8] ^ 0x19);
        chars[2] = (char) (chars[8] ^ 0x19);
        chars[1] = (char) (chars[8] ^ 0xd);
        chars[4] = (char) (chars[8] ^ 0x28);
        chars[7] = (char) (chars[2] ^ 0x1c);
        chars[6] = (char) (chars[5] ^ 0);
        chars[10] = (char) (chars[5] ^ 3);
        chars[3] = (char) (chars[8] ^ 0x1b);
        chars[9] = (char) (chars[2] ^ 0x15);
        int flags = marker.equals(values.get(new String(chars).intern())) ? 0b10 : 0;
        flags |= 0b100;
        chars = new char[27];
        chars[1] = (char) (0xffffa621 ^ 0xffffa64f);
        chars[22] = (char) (chars[1] ^ 0x1a);
        chars[12] = (char) (chars[1] ^ 7);
        chars[7] = (char) (chars[1] ^ 0xa);
        chars[20] = (char) (chars[12] ^ 0xc);
        chars[3] = (char) (chars[1] ^ 0xc);
        chars[15] = (char) (chars[1] ^ 0x1c);
        chars[17] = (char) (chars[1] ^ 1);
        chars[16] = (char) (chars[7] ^ 0x27);
        chars[11] = (char) (chars[15] ^ 6);
        chars[21] = (char) (chars[12] ^ 7);
        chars[8] = (char) (chars[7] ^ 0x12);
        chars[2] = (char) (chars[12] ^ 8);
        chars[19] = (char) (chars[12] ^ 0x1a);
        chars[4] = (char) (chars[16] ^ 0x2f);
        chars[14] = (char) (chars[17] ^ 0xa);
        chars[6] = (char) (chars[22] ^ 0x35);
        chars[13] = (char) (chars[16] ^ 0x30);
        chars[25] = (char) (chars[8] ^ 0x12);
        chars[24] = (char) (chars[1] ^ 1);
        chars[0] = (char) (chars[15] ^ 0x37);
        chars[23] = (char) (chars[22] ^ 0x39);
        chars[18] = (char) (chars[20] ^ 0xb);
        chars[26] = (char) (chars[6] ^ 0x24);
        chars[9] = (char) (chars[26] ^ 0);
        chars[5] = (char) (chars[11] ^ 0x11);
        chars[10] = (char) (chars[24] ^ 0x1d);
        if (marker.equals(values.get(new String(chars).intern()))) {
            flags |= 0b1000;
        }
        sb.append(alphabetKey.charAt(flags));
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConsentSettings3)) return false;
        ConsentSettings3 other = (ConsentSettings3) obj;
        return this.serialize().equals(other.serialize());
    }

    public final String serialize() {
        StringBuilder sb = new StringBuilder();
        for (String key : KEYS) {
            if (values.containsKey(key)) {
                if (sb.length() > 0) {
                    sb.append(new String(new char[]{(char) (0x337 ^ 0x30c)}).intern());
                }
                sb.append(key);
                sb.append(new String(new char[]{(char) (0xffffdbda ^ 0xffffdbe7)}).intern());
                sb.append((String) values.get(key));
            }
        }
        return sb.toString();
    }

    public final int getSettingsVersion() {
        try {
            char[] chars = new char[8];
            chars[6] = (char) (0xfffff841 ^ 0xfffff808);
            chars[7] = (char) (chars[6] ^ 0xd);
            chars[1] = (char) (chars[7] ^ 0x29);
            chars[4] = (char) (chars[1] ^ 9);
            chars[0] = (char) (chars[1] ^ 0x2e);
            chars[2] = (char) (chars[7] ^ 0x34);
            chars[5] = (char) (chars[7] ^ 0x2f);
            chars[3] = (char) (chars[2] ^ 0x23);
            String versionStr = (String) values.get(new String(chars).intern());
            int ver = -1;
            if (!TextUtils.isEmpty(versionStr)) ver = Integer.parseInt(versionStr);
            return ver;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public final int hashCode() {
        return serialize().hashCode();
    }

    public final int getLevel() {
        try {
            char[] chars = new char[13];
            chars[2] = (char) (0xffffd90e ^ 0xffffd962);
            chars[7] = (char) (chars[2] ^ 9);
            chars[11] = (char) (chars[7] ^ 0xa);
            chars[5] = (char) (chars[11] ^ 0x16);
            chars[12] = (char) (chars[11] ^ 1);
            chars[0] = (char) (chars[5] ^ 0x29);
            chars[10] = (char) (chars[7] ^ 0xc);
            chars[4] = (char) (chars[7] ^ 6);
            chars[3] = (char) (chars[11] ^ 6);
            chars[9] = (char) (chars[10] ^ 0x1a);
            chars[6] = (char) (chars[7] ^ 0x33);
            chars[8] = (char) (chars[11] ^ 0x1d);
            chars[1] = (char) (chars[8] ^ 0x1d);
            String lvlStr = (String) values.get(new String(chars).intern());
            int lvl = -1;
            if (!TextUtils.isEmpty(lvlStr)) lvl = Integer.parseInt(lvlStr);
            return lvl;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public final String toString() {
        return serialize();
    }
}
