/*
 * Runs the app's generated plugin registration against a FlutterEngine by finding a static method
 * on GeneratedPluginRegistrant through reflection and invoking it with the engine. The method
 * name, the log tag and both log messages are not literals; each is rebuilt at run time from a
 * char array filled by chained XOR steps and then interned. Any Exception from the lookup or the
 * call is caught and reported through two error log calls, the second carrying the exception. The
 * caller returns normally whether registration worked or not.
 */
package io.flutter.embedding.engine.plugins.util;

import androidx.annotation.NonNull;

import io.flutter.Log;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class GeneratedPluginRegister {

    private static final String TAG = "GeneratedPluginsRegister";

    /**
     * Takes the engine that plugins are registered on. Nothing is returned and no Exception
     * escapes, so a failed registration shows only in the log.
     */
    public static void registerGeneratedPlugins(@NonNull FlutterEngine flutterEngine)
    {
        // The registrant is called reflectively so a failure is only logged
        try {
            Class<GeneratedPluginRegistrant> registrantClass;

            // The class literal binds this code to GeneratedPluginRegistrant when it is compiled;
            // only the method is found reflectively.
            registrantClass = GeneratedPluginRegistrant.class;

            char methodChars[] = new char[12];
            // The int XOR of the two literals is cast to char, keeping only its low 16 bits; that
            // char seeds the chain for the rest of the array.
            methodChars[1] = (char)(0x29fd ^ 0x2998);
            methodChars[10] = (char)(methodChars[1] ^ 0x11);
            methodChars[9] = (char)(methodChars[10] ^ 0x1d);
            methodChars[7] = (char)(methodChars[1] ^ 0x17);
            methodChars[2] = (char)(methodChars[1] ^ 2);
            methodChars[11] = (char)(methodChars[7] ^ 0x1a);
            methodChars[0] = (char)(methodChars[9] ^ 0x1b);
            methodChars[5] = (char)(methodChars[7] ^ 6);
            methodChars[3] = (char)(methodChars[2] ^ 0xe);
            methodChars[6] = (char)(methodChars[11] ^ 0xd);
            methodChars[4] = (char)(methodChars[11] ^ 0x1b);
            methodChars[8] = (char)(methodChars[11] ^ 0x3f);
            // intern returns the pooled instance for these characters, so repeated calls share one
            // String object.
            String methodName = (new String(methodChars)).intern();
            // getDeclaredMethod matches only a method declared on GeneratedPluginRegistrant itself
            // whose single parameter is a FlutterEngine; inherited methods are not searched. A
            // null receiver works for invoke only when the method is static, and an instance
            // method would raise NullPointerException. A missing method gives
            // NoSuchMethodException, and anything thrown inside the registrant arrives wrapped in
            // InvocationTargetException; all of these reach the catch below.
            registrantClass.getDeclaredMethod(methodName, new Class[] {
                FlutterEngine.class
            }).invoke(null, new Object[] {
                flutterEngine
            });
        } catch (Exception exception) {
            // Only Exception subclasses are caught here, so an Error raised during lookup or
            // registration still propagates. The 60-slot prefix is filled by the same ordered XOR
            // chain as the method name.
            char prefixChars[] = new char[60];
            prefixChars[24] = (char)(0x7892 ^ 0x78f7);
            prefixChars[49] = (char)(prefixChars[24] ^ 0x11);
            prefixChars[44] = (char)(prefixChars[49] ^ 0x54);
            prefixChars[35] = (char)(prefixChars[49] ^ 0x13);
            prefixChars[9] = (char)(prefixChars[35] ^ 6);
            prefixChars[8] = (char)(prefixChars[49] ^ 0x54);
            prefixChars[19] = (char)(prefixChars[49] ^ 0x18);
            prefixChars[39] = (char)(prefixChars[8] ^ 0);
            prefixChars[46] = (char)(prefixChars[44] ^ 0x4c);
            prefixChars[13] = (char)(prefixChars[46] ^ 1);
            prefixChars[14] = (char)(prefixChars[39] ^ 0x41);
            prefixChars[15] = (char)(prefixChars[46] ^ 0x18);
            prefixChars[28] = (char)(prefixChars[8] ^ 0x54);
            prefixChars[58] = (char)(prefixChars[35] ^ 0x47);
            prefixChars[26] = (char)(prefixChars[49] ^ 0x1d);
            prefixChars[30] = (char)(prefixChars[14] ^ 0x13);
            prefixChars[17] = (char)(prefixChars[39] ^ 0x43);
            prefixChars[34] = (char)(prefixChars[24] ^ 0x10);
            prefixChars[52] = (char)(prefixChars[17] ^ 0x26);
            prefixChars[50] = (char)(prefixChars[14] ^ 4);
            prefixChars[11] = (char)(prefixChars[58] ^ 0x54);
            prefixChars[59] = (char)(prefixChars[44] ^ 8);
            prefixChars[56] = (char)(prefixChars[8] ^ 0x4e);
            prefixChars[43] = (char)(prefixChars[49] ^ 0x1c);
            prefixChars[36] = (char)(prefixChars[8] ^ 0x49);
            prefixChars[20] = (char)(prefixChars[36] ^ 5);
            prefixChars[10] = (char)(prefixChars[26] ^ 0x1c);
            prefixChars[40] = (char)(prefixChars[15] ^ 3);
            prefixChars[4] = (char)(prefixChars[46] ^ 8);
            prefixChars[53] = (char)(prefixChars[40] ^ 0x19);
            prefixChars[22] = (char)(prefixChars[36] ^ 0x49);
            prefixChars[32] = (char)(prefixChars[13] ^ 0x1d);
            prefixChars[7] = (char)(prefixChars[15] ^ 0x1b);
            prefixChars[29] = (char)(prefixChars[8] ^ 0x45);
            prefixChars[16] = (char)(prefixChars[43] ^ 1);
            prefixChars[6] = (char)(prefixChars[59] ^ 0x5c);
            prefixChars[2] = (char)(prefixChars[22] ^ 0x49);
            prefixChars[5] = (char)(prefixChars[36] ^ 0x49);
            prefixChars[12] = (char)(prefixChars[10] ^ 0x1a);
            prefixChars[42] = (char)(prefixChars[39] ^ 0x54);
            prefixChars[48] = (char)(prefixChars[28] ^ 0);
            prefixChars[1] = (char)(prefixChars[42] ^ 6);
            prefixChars[25] = (char)(prefixChars[42] ^ 0x13);
            prefixChars[47] = (char)(prefixChars[15] ^ 1);
            prefixChars[31] = (char)(prefixChars[49] ^ 0x54);
            prefixChars[41] = (char)(prefixChars[29] ^ 0xc);
            prefixChars[37] = (char)(prefixChars[58] ^ 0x4e);
            prefixChars[27] = (char)(prefixChars[32] ^ 3);
            prefixChars[55] = (char)(prefixChars[50] ^ 0xc);
            prefixChars[57] = (char)(prefixChars[26] ^ 0xc);
            prefixChars[45] = (char)(prefixChars[57] ^ 0x23);
            prefixChars[33] = (char)(prefixChars[24] ^ 9);
            prefixChars[0] = (char)(prefixChars[50] ^ 0x31);
            prefixChars[54] = (char)(prefixChars[37] ^ 9);
            prefixChars[18] = (char)(prefixChars[55] ^ 8);
            prefixChars[23] = (char)(prefixChars[30] ^ 0);
            prefixChars[38] = (char)(prefixChars[6] ^ 7);
            prefixChars[51] = (char)(prefixChars[43] ^ 0x1a);
            prefixChars[3] = (char)(prefixChars[1] ^ 0x17);
            prefixChars[21] = (char)(prefixChars[16] ^ 0x10);
            // Interned like the method name; this is the fixed text placed before the engine
            // description.
            String prefix = (new String(prefixChars)).intern();
            // String.valueOf gives the text "null" for a null engine instead of throwing, so the
            // message can still be built.
            String engineText = String.valueOf(flutterEngine);
            // A 61-slot suffix appended after the engine text, under the same ordering rule: each
            // entry derives from one set earlier.
            char suffixChars[] = new char[61];
            suffixChars[17] = (char)(0x43f5 ^ 0x439c);
            suffixChars[24] = (char)(suffixChars[17] ^ 0);
            suffixChars[59] = (char)(suffixChars[24] ^ 0x1d);
            suffixChars[14] = (char)(suffixChars[59] ^ 0);
            suffixChars[35] = (char)(suffixChars[14] ^ 0x33);
            suffixChars[11] = (char)(suffixChars[24] ^ 0x49);
            suffixChars[56] = (char)(suffixChars[11] ^ 0x52);
            suffixChars[45] = (char)(suffixChars[35] ^ 0x2b);
            suffixChars[60] = (char)(suffixChars[17] ^ 0x47);
            suffixChars[8] = (char)(suffixChars[17] ^ 0x1c);
            suffixChars[18] = (char)(suffixChars[45] ^ 2);
            suffixChars[48] = (char)(suffixChars[59] ^ 0x1d);
            suffixChars[52] = (char)(suffixChars[11] ^ 0x47);
            suffixChars[40] = (char)(suffixChars[48] ^ 8);
            suffixChars[4] = (char)(suffixChars[40] ^ 0x15);
            suffixChars[46] = (char)(suffixChars[17] ^ 0x1c);
            suffixChars[7] = (char)(suffixChars[56] ^ 0x1d);
            suffixChars[22] = (char)(suffixChars[8] ^ 7);
            suffixChars[38] = (char)(suffixChars[60] ^ 0x4b);
            suffixChars[34] = (char)(suffixChars[48] ^ 0x49);
            suffixChars[15] = (char)(suffixChars[45] ^ 0x4c);
            suffixChars[33] = (char)(suffixChars[24] ^ 0xc);
            suffixChars[3] = (char)(suffixChars[33] ^ 0x10);
            suffixChars[36] = (char)(suffixChars[40] ^ 4);
            suffixChars[5] = (char)(suffixChars[8] ^ 0x55);
            suffixChars[13] = (char)(suffixChars[4] ^ 0x1b);
            suffixChars[29] = (char)(suffixChars[40] ^ 4);
            suffixChars[42] = (char)(suffixChars[35] ^ 0x22);
            suffixChars[0] = (char)(suffixChars[8] ^ 0x5c);
            suffixChars[51] = (char)(suffixChars[40] ^ 4);
            suffixChars[58] = (char)(suffixChars[3] ^ 0x1b);
            suffixChars[47] = (char)(suffixChars[14] ^ 0x13);
            suffixChars[44] = (char)(suffixChars[60] ^ 0x7e);
            suffixChars[6] = (char)(suffixChars[45] ^ 0xf);
            suffixChars[20] = (char)(suffixChars[7] ^ 0x4f);
            suffixChars[27] = (char)(suffixChars[0] ^ 0x46);
            suffixChars[19] = (char)(suffixChars[56] ^ 0x16);
            suffixChars[25] = (char)(suffixChars[42] ^ 0xb);
            suffixChars[54] = (char)(suffixChars[20] ^ 0x53);
            suffixChars[30] = (char)(suffixChars[11] ^ 0);
            suffixChars[55] = (char)(suffixChars[20] ^ 0x54);
            suffixChars[9] = (char)(suffixChars[7] ^ 3);
            suffixChars[10] = (char)(suffixChars[19] ^ 0);
            suffixChars[31] = (char)(suffixChars[51] ^ 0x11);
            suffixChars[1] = (char)(suffixChars[10] ^ 0x44);
            suffixChars[21] = (char)(suffixChars[9] ^ 3);
            suffixChars[26] = (char)(suffixChars[15] ^ 0x56);
            suffixChars[16] = (char)(suffixChars[47] ^ 1);
            suffixChars[50] = (char)(suffixChars[36] ^ 0x37);
            suffixChars[12] = (char)(suffixChars[18] ^ 0);
            suffixChars[2] = (char)(suffixChars[45] ^ 0xe);
            suffixChars[23] = (char)(suffixChars[58] ^ 0x4e);
            suffixChars[41] = (char)(suffixChars[52] ^ 0x13);
            suffixChars[49] = (char)(suffixChars[8] ^ 0x1b);
            suffixChars[28] = (char)(suffixChars[34] ^ 0x4b);
            suffixChars[43] = (char)(suffixChars[19] ^ 0);
            suffixChars[53] = (char)(suffixChars[38] ^ 0xc);
            suffixChars[57] = (char)(suffixChars[33] ^ 4);
            suffixChars[39] = (char)(suffixChars[2] ^ 0x10);
            suffixChars[37] = (char)(suffixChars[22] ^ 0x1c);
            suffixChars[32] = (char)(suffixChars[42] ^ 0xd);
            String suffix = (new String(suffixChars)).intern();
            // Concatenation places the engine's string form between the two assembled parts.
            String message = prefix + engineText + suffix;
            // The tag used by both error calls is assembled here from 24 slots. Its seed cast
            // keeps only the low 16 bits of the XOR of two negative int literals.
            char tagChars[] = new char[24];
            tagChars[6] = (char)(0xffff8350 ^ 0xffff8324);
            tagChars[9] = (char)(tagChars[6] ^ 0x24);
            tagChars[14] = (char)(tagChars[9] ^ 0x3e);
            tagChars[5] = (char)(tagChars[14] ^ 0xf);
            tagChars[22] = (char)(tagChars[14] ^ 0xb);
            tagChars[3] = (char)(tagChars[6] ^ 0x11);
            tagChars[17] = (char)(tagChars[6] ^ 0x11);
            tagChars[7] = (char)(tagChars[5] ^ 4);
            tagChars[2] = (char)(tagChars[14] ^ 0);
            tagChars[10] = (char)(tagChars[9] ^ 0x3c);
            tagChars[15] = (char)(tagChars[7] ^ 0x16);
            tagChars[12] = (char)(tagChars[22] ^ 2);
            tagChars[19] = (char)(tagChars[2] ^ 7);
            tagChars[16] = (char)(tagChars[10] ^ 0x3e);
            tagChars[11] = (char)(tagChars[16] ^ 0x27);
            tagChars[0] = (char)(tagChars[5] ^ 0x26);
            tagChars[23] = (char)(tagChars[5] ^ 0x13);
            tagChars[4] = (char)(tagChars[23] ^ 0);
            tagChars[20] = (char)(tagChars[5] ^ 0x12);
            tagChars[13] = (char)(tagChars[15] ^ 0x1a);
            tagChars[8] = (char)(tagChars[10] ^ 8);
            tagChars[18] = (char)(tagChars[15] ^ 0x14);
            tagChars[21] = (char)(tagChars[6] ^ 0);
            tagChars[1] = (char)(tagChars[20] ^ 0x16);
            String tag = (new String(tagChars)).intern();
            // First report, at error level, carries the message alone with no exception.
            Log.e(tag, message);
            // A second message of 36 slots, built the same way; it is logged with the caught
            // exception attached.
            char detailChars[] = new char[36];
            detailChars[23] = (char)(0xffff8b4b ^ 0xffff8b2e);
            detailChars[15] = (char)(detailChars[23] ^ 0xc);
            detailChars[30] = (char)(detailChars[15] ^ 0x1d);
            detailChars[3] = (char)(detailChars[30] ^ 0x11);
            detailChars[4] = (char)(detailChars[30] ^ 0x1d);
            detailChars[27] = (char)(detailChars[3] ^ 2);
            detailChars[22] = (char)(detailChars[27] ^ 0xb);
            detailChars[8] = (char)(detailChars[15] ^ 0x49);
            detailChars[9] = (char)(detailChars[23] ^ 0);
            detailChars[10] = (char)(detailChars[15] ^ 0x11);
            detailChars[32] = (char)(detailChars[23] ^ 0x17);
            detailChars[6] = (char)(detailChars[9] ^ 0);
            detailChars[18] = (char)(detailChars[22] ^ 0x4c);
            detailChars[11] = (char)(detailChars[9] ^ 6);
            detailChars[13] = (char)(detailChars[23] ^ 0x15);
            detailChars[31] = (char)(detailChars[30] ^ 0x11);
            detailChars[24] = (char)(detailChars[6] ^ 0x45);
            detailChars[34] = (char)(detailChars[11] ^ 0xd);
            detailChars[7] = (char)(detailChars[30] ^ 0x10);
            detailChars[1] = (char)(detailChars[4] ^ 0xc);
            detailChars[19] = (char)(detailChars[7] ^ 0x13);
            detailChars[21] = (char)(detailChars[10] ^ 0x11);
            detailChars[29] = (char)(detailChars[30] ^ 7);
            detailChars[0] = (char)(detailChars[15] ^ 0x3b);
            detailChars[16] = (char)(detailChars[11] ^ 0xc);
            detailChars[26] = (char)(detailChars[29] ^ 0x16);
            detailChars[5] = (char)(detailChars[6] ^ 0x13);
            detailChars[17] = (char)(detailChars[11] ^ 0xd);
            detailChars[14] = (char)(detailChars[16] ^ 0x1b);
            detailChars[12] = (char)(detailChars[24] ^ 0x45);
            detailChars[2] = (char)(detailChars[34] ^ 0xd);
            detailChars[20] = (char)(detailChars[16] ^ 7);
            detailChars[28] = (char)(detailChars[6] ^ 0xc);
            detailChars[35] = (char)(detailChars[20] ^ 0xf);
            detailChars[25] = (char)(detailChars[32] ^ 0);
            detailChars[33] = (char)(detailChars[17] ^ 7);
            String detail = (new String(detailChars)).intern();
            // The exception goes in as the third argument, so this entry carries the failure
            // itself; after it the method returns normally.
            Log.e(tag, detail, exception);
        }
    }

}
