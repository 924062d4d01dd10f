package app.drive.fields;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.UserMetadata;

import java.util.Arrays;
import java.util.Collections;

public final class GoogleSignatureCert extends Database {
    public GoogleSignatureCert(String fieldName, int i) {
        super(fieldName, Arrays.asList(buildNames(fieldName)), Collections.emptyList(), 6000000);
    }

    // Builds the five qualified column names passed to the superclass.
    private static String[] buildNames(String str) {
        String[] strArr = new String[5];
        char[] cArr = new char[12];
        cArr[2] = (char) (14266 ^ 14280);
        cArr[11] = (char) (cArr[2] ^ 22);
        cArr[3] = (char) (cArr[2] ^ 31);
        cArr[0] = (char) (cArr[11] ^ 20);
        cArr[1] = (char) (cArr[2] ^ 23);
        cArr[4] = (char) (cArr[0] ^ 25);
        cArr[10] = (char) (cArr[3] ^ 36);
        cArr[7] = (char) (cArr[3] ^ 4);
        cArr[5] = (char) (cArr[10] ^ 58);
        cArr[8] = (char) (cArr[5] ^ 28);
        cArr[9] = (char) (cArr[7] ^ 7);
        cArr[6] = (char) (cArr[10] ^ 58);
        String intern = new String(cArr).intern();
        char[] cArr2 = new char[11];
        cArr2[6] = (char) ((-8695) ^ (-8592));
        cArr2[2] = (char) (cArr2[6] ^ '\n');
        cArr2[4] = (char) (cArr2[2] ^ 31);
        cArr2[8] = (char) (cArr2[4] ^ '\r');
        cArr2[1] = (char) (cArr2[4] ^ '\u0005');
        cArr2[7] = (char) (cArr2[4] ^ '\"');
        cArr2[0] = (char) (cArr2[8] ^ '\u0005');
        cArr2[5] = (char) (cArr2[4] ^ '\r');
        cArr2[9] = (char) (cArr2[8] ^ '\f');
        cArr2[3] = (char) (cArr2[7] ^ '>');
        cArr2[10] = (char) (cArr2[3] ^ 21);
        String intern2 = new String(cArr2).intern();
        char[] cArr3 = new char[7];
        cArr3[5] = (char) ((-1246) ^ (-1200));
        cArr3[6] = (char) (cArr3[5] ^ 23);
        cArr3[2] = (char) (cArr3[6] ^ 6);
        cArr3[3] = (char) (cArr3[5] ^ 6);
        cArr3[4] = (char) (cArr3[5] ^ 7);
        cArr3[0] = (char) (cArr3[3] ^ 4);
        cArr3[1] = (char) (cArr3[4] ^ 28);
        String intern3 = new String(cArr3).intern();
        char[] cArr4 = new char[19];
        cArr4[14] = (char) ((-19890) ^ (-19926));
        cArr4[0] = (char) (cArr4[14] ^ '\r');
        cArr4[10] = (char) (cArr4[0] ^ '\n');
        cArr4[4] = (char) (cArr4[10] ^ 23);
        cArr4[3] = (char) (cArr4[0] ^ 28);
        cArr4[1] = (char) (cArr4[10] ^ 16);
        cArr4[16] = (char) (cArr4[10] ^ 16);
        cArr4[13] = (char) (cArr4[1] ^ 22);
        cArr4[18] = (char) (cArr4[16] ^ 1);
        cArr4[9] = (char) (cArr4[13] ^ '\f');
        cArr4[6] = (char) (cArr4[0] ^ '\f');
        cArr4[17] = (char) (cArr4[0] ^ '\f');
        cArr4[12] = (char) (cArr4[10] ^ 23);
        cArr4[7] = (char) (cArr4[0] ^ 7);
        cArr4[2] = (char) (cArr4[14] ^ '%');
        cArr4[5] = (char) (cArr4[12] ^ 28);
        cArr4[11] = (char) (cArr4[12] ^ 21);
        cArr4[15] = (char) (cArr4[14] ^ '1');
        cArr4[8] = (char) (cArr4[9] ^ 29);
        String intern4 = new String(cArr4).intern();
        char[] cArr5 = new char[12];
        cArr5[2] = (char) (1686 ^ 1783);
        cArr5[1] = (char) (cArr5[2] ^ '\f');
        cArr5[8] = (char) (cArr5[2] ^ 19);
        cArr5[7] = (char) (cArr5[2] ^ 5);
        cArr5[3] = (char) (cArr5[8] ^ 27);
        cArr5[0] = (char) (cArr5[1] ^ 8);
        cArr5[5] = (char) (cArr5[3] ^ '(');
        cArr5[9] = (char) (cArr5[2] ^ 4);
        cArr5[10] = (char) (cArr5[0] ^ 22);
        cArr5[11] = (char) (cArr5[5] ^ '2');
        cArr5[6] = (char) (cArr5[10] ^ 23);
        cArr5[4] = (char) (cArr5[2] ^ '\r');
        String intern5 = new String(cArr5).intern();
        strArr[0] = join(str, intern);
        strArr[1] = join(str, intern2);
        strArr[2] = join(str, intern3);
        strArr[3] = join(str, intern4);
        strArr[4] = join(str, intern5);
        return strArr;
    }

    public static String join(String str, String str2) {
        return new StringBuilder(String.valueOf(str).length() + 1 + String.valueOf(str2).length()).append(str).append(new String(new char[]{(char) (21393 ^ 21439)}).intern()).append(str2).toString();
    }

    public final String qualify(String str) {
        return join(getName(), str);
    }

    @Override
    public final boolean hasValue(DataHolder dataHolder, int i, int i2) {
        char[] cArr = new char[12];
        cArr[9] = (char) ((-7919) ^ (-7809));
        cArr[1] = (char) (cArr[9] ^ 11);
        cArr[7] = (char) (cArr[9] ^ 7);
        cArr[8] = (char) (cArr[9] ^ '\u0001');
        cArr[3] = (char) (cArr[7] ^ 4);
        cArr[10] = (char) (cArr[8] ^ '&');
        cArr[4] = (char) (cArr[8] ^ 6);
        cArr[0] = (char) (cArr[8] ^ 31);
        cArr[6] = (char) (cArr[10] ^ 58);
        cArr[11] = (char) (cArr[1] ^ 1);
        cArr[5] = (char) (cArr[7] ^ 26);
        cArr[2] = (char) (cArr[3] ^ 31);
        String intern = new String(cArr).intern();
        String qualify = qualify(intern);
        return dataHolder.Q1(qualify) && !dataHolder.R1(qualify, i, i2);
    }

    @Override
    public final Object readValue(DataHolder dataHolder, int i, int i2) {
        char[] cArr = new char[12];
        cArr[7] = (char) (25988 ^ 26093);
        cArr[4] = (char) (cArr[7] ^ 0);
        cArr[10] = (char) (cArr[4] ^ ' ');
        cArr[3] = (char) (cArr[10] ^ '$');
        cArr[6] = (char) (cArr[4] ^ 26);
        cArr[1] = (char) (cArr[3] ^ '\b');
        cArr[9] = (char) (cArr[6] ^ 29);
        cArr[8] = (char) (cArr[1] ^ '\n');
        cArr[5] = (char) (cArr[4] ^ 26);
        cArr[2] = (char) (cArr[8] ^ 29);
        cArr[0] = (char) (cArr[8] ^ 31);
        cArr[11] = (char) (cArr[3] ^ '\t');
        String intern = new String(cArr).intern();
        String firstValue = dataHolder.O1(qualify(intern), i, i2);
        if (firstValue == null) {
            return null;
        }
        char[] cArr2 = new char[11];
        cArr2[0] = (char) ((-8719) ^ (-8811));
        cArr2[1] = (char) (cArr2[0] ^ '\r');
        cArr2[9] = (char) (cArr2[1] ^ 4);
        cArr2[4] = (char) (cArr2[9] ^ 1);
        cArr2[6] = (char) (cArr2[4] ^ 21);
        cArr2[3] = (char) (cArr2[4] ^ 28);
        cArr2[5] = (char) (cArr2[3] ^ 17);
        cArr2[2] = (char) (cArr2[3] ^ 3);
        cArr2[7] = (char) (cArr2[1] ^ '\'');
        cArr2[8] = (char) (cArr2[3] ^ 17);
        cArr2[10] = (char) (cArr2[8] ^ 4);
        String intern2 = new String(cArr2).intern();
        String secondValue = dataHolder.O1(qualify(intern2), i, i2);
        char[] cArr3 = new char[7];
        cArr3[2] = (char) ((-12419) ^ (-12514));
        cArr3[6] = (char) (cArr3[2] ^ 6);
        cArr3[5] = (char) (cArr3[2] ^ 17);
        cArr3[3] = (char) (cArr3[2] ^ 23);
        cArr3[4] = (char) (cArr3[3] ^ 1);
        cArr3[0] = (char) (cArr3[4] ^ 5);
        cArr3[1] = (char) (cArr3[3] ^ 29);
        String intern3 = new String(cArr3).intern();
        String thirdValue = dataHolder.O1(qualify(intern3), i, i2);
        char[] cArr4 = new char[19];
        cArr4[10] = (char) (1303 ^ 1396);
        cArr4[15] = (char) (cArr4[10] ^ 54);
        cArr4[4] = (char) (cArr4[10] ^ 23);
        cArr4[5] = (char) (cArr4[15] ^ 61);
        cArr4[9] = (char) (cArr4[4] ^ 29);
        cArr4[13] = (char) (cArr4[10] ^ 6);
        cArr4[1] = (char) (cArr4[9] ^ 26);
        cArr4[2] = (char) (cArr4[5] ^ 41);
        cArr4[16] = (char) (cArr4[15] ^ 38);
        cArr4[0] = (char) (cArr4[16] ^ 26);
        cArr4[14] = (char) (cArr4[10] ^ 7);
        cArr4[6] = (char) (cArr4[4] ^ 17);
        cArr4[7] = (char) (cArr4[4] ^ 26);
        cArr4[3] = (char) (cArr4[14] ^ 17);
        cArr4[12] = (char) (cArr4[3] ^ 1);
        cArr4[18] = (char) (cArr4[5] ^ 26);
        cArr4[17] = (char) (cArr4[18] ^ 23);
        cArr4[11] = (char) (cArr4[6] ^ 4);
        cArr4[8] = (char) (cArr4[3] ^ 1);
        boolean flag = dataHolder.J1(qualify(new String(cArr4).intern()), i, i2);
        char[] cArr5 = new char[12];
        cArr5[9] = (char) (13744 ^ 13781);
        cArr5[8] = (char) (cArr5[9] ^ 23);
        cArr5[0] = (char) (cArr5[8] ^ 23);
        cArr5[11] = (char) (cArr5[0] ^ 22);
        cArr5[7] = (char) (cArr5[11] ^ 23);
        cArr5[3] = (char) (cArr5[11] ^ 26);
        cArr5[6] = (char) (cArr5[11] ^ 23);
        cArr5[2] = (char) (cArr5[6] ^ 5);
        cArr5[1] = (char) (cArr5[8] ^ 31);
        cArr5[10] = (char) (cArr5[9] ^ 22);
        cArr5[5] = (char) (cArr5[11] ^ '2');
        cArr5[4] = (char) (cArr5[5] ^ '-');
        return new UserMetadata(firstValue, secondValue, thirdValue, flag, dataHolder.O1(qualify(new String(cArr5).intern()), i, i2));
    }
}
