/*
 * Turns a generated vertex and fragment shader source into a linked OpenGL ES 2.0 program, uploads
 * Android bitmaps as 2D textures, and draws a four-corner radial gradient bitmap that can feed
 * that upload. createProgram relies on compileShader for each stage and on checkGlError after each
 * GL call, so a GL error becomes a RuntimeException, while a failed compile or link yields the
 * handle 0. loadTexture leaves the new texture bound to GL_TEXTURE_2D. Every GLES20 call here, the
 * three driver-string getters included, needs an EGL context current on the calling thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;

/**
 * Only static members are declared, so the abstract modifier just keeps the class from being
 * instantiated while all its behaviour is used through static calls.
 */
public abstract class GlHelper {

    /**
     * A 4x4 column-major matrix shared by every caller; the array is public and mutable, so any
     * code that writes into it changes the identity seen by all later users.
     */
    public static final float[] identityMatrix = new float[16];

    static {
        // Runs once when the class loads, filling the 16 zero floats with ones on the diagonal
        // (indices 0, 5, 10, 15).
        Matrix.setIdentityM(identityMatrix, 0);
    }

    /**
     * Returns a linked program handle, or 0 when either shader fails to compile or the link fails;
     * GL errors raised along the way throw through checkGlError instead of returning 0. Call it
     * with a current context, usually from the renderer's surface-created callback.
     */
    public static int createProgram() {
        // The source is built one char at a time: each slot is the XOR of a constant pair or of an
        // earlier slot with a constant, so each line depends on the ones above it, and moving an
        // assignment above the line that sets its input would read the default '\0'. The array
        // length (245) fixes the string length, since new String(char[]) copies every slot.
        char[] vs = new char[245];
        vs[70] = (char) (0x56a7 ^ 0x56d3);
        vs[78] = (char) (vs[70] ^ 0);
        vs[69] = (char) (vs[78] ^ 0x1d);
        vs[124] = (char) (vs[69] ^ 0x1c);
        vs[68] = (char) (vs[124] ^ 6);
        vs[179] = (char) (vs[70] ^ 0x15);
        vs[134] = (char) (vs[69] ^ 0x1f);
        vs[35] = (char) (vs[134] ^ 2);
        vs[175] = (char) (vs[35] ^ 0xc);
        vs[83] = (char) (vs[124] ^ 1);
        vs[76] = (char) (vs[78] ^ 0x15);
        vs[11] = (char) (vs[76] ^ 0x55);
        vs[44] = (char) (vs[69] ^ 0x1d);
        vs[132] = (char) (vs[44] ^ 0x4f);
        vs[188] = (char) (vs[132] ^ 0);
        vs[198] = (char) (vs[132] ^ 0x4f);
        vs[201] = (char) (vs[134] ^ 0x13);
        vs[222] = (char) (vs[78] ^ 0x5e);
        vs[39] = (char) (vs[70] ^ 0x20);
        vs[218] = (char) (vs[179] ^ 0x13);
        vs[157] = (char) (vs[188] ^ 0x48);
        vs[207] = (char) (vs[198] ^ 0x54);
        vs[113] = (char) (vs[69] ^ 0x49);
        vs[231] = (char) (vs[132] ^ 0x5e);
        vs[177] = (char) (vs[83] ^ 0x5e);
        vs[154] = (char) (vs[124] ^ 0x2a);
        vs[152] = (char) (vs[35] ^ 0x13);
        vs[27] = (char) (vs[113] ^ 0x49);
        vs[31] = (char) (vs[152] ^ 0xa);
        vs[43] = (char) (vs[68] ^ 0x12);
        vs[136] = (char) (vs[132] ^ 0x52);
        vs[228] = (char) (vs[188] ^ 0x4f);
        vs[77] = (char) (vs[152] ^ 0x13);
        vs[21] = (char) (vs[201] ^ 0xc);
        vs[20] = (char) (vs[218] ^ 0);
        vs[102] = (char) (vs[207] ^ 0x52);
        vs[46] = (char) (vs[77] ^ 0x1d);
        vs[117] = (char) (vs[76] ^ 0x53);
        vs[93] = (char) (vs[43] ^ 4);
        vs[232] = (char) (vs[35] ^ 0x37);
        vs[2] = (char) (vs[218] ^ 0x1b);
        vs[94] = (char) (vs[35] ^ 0xc);
        vs[208] = (char) (vs[157] ^ 0x4e);
        vs[41] = (char) (vs[2] ^ 0x11);
        vs[170] = (char) (vs[70] ^ 0x39);
        vs[42] = (char) (vs[177] ^ 0x67);
        vs[85] = (char) (vs[2] ^ 0x49);
        vs[180] = (char) (vs[228] ^ 0x24);
        vs[169] = (char) (vs[42] ^ 0x1d);
        vs[17] = (char) (vs[76] ^ 0x2c);
        vs[63] = (char) (vs[77] ^ 0x40);
        vs[226] = (char) (vs[68] ^ 0x16);
        vs[120] = (char) (vs[31] ^ 0x39);
        vs[116] = (char) (vs[177] ^ 0x49);
        vs[64] = (char) (vs[169] ^ 0x70);
        vs[138] = (char) (vs[43] ^ 0x41);
        vs[16] = (char) (vs[201] ^ 0x35);
        vs[60] = (char) (vs[44] ^ 2);
        vs[140] = (char) (vs[222] ^ 0x4b);
        vs[196] = (char) (vs[218] ^ 0x17);
        vs[56] = (char) (vs[208] ^ 0x48);
        vs[82] = (char) (vs[140] ^ 0x14);
        vs[219] = (char) (vs[42] ^ 0x24);
        vs[210] = (char) (vs[228] ^ 0x5c);
        vs[7] = (char) (vs[60] ^ 0x56);
        vs[65] = (char) (vs[16] ^ 0x31);
        vs[159] = (char) (vs[17] ^ 0x39);
        vs[128] = (char) (vs[102] ^ 0x1d);
        vs[66] = (char) (vs[201] ^ 0x35);
        vs[176] = (char) (vs[39] ^ 0x74);
        vs[221] = (char) (vs[177] ^ 0xa);
        vs[151] = (char) (vs[218] ^ 0x52);
        vs[133] = (char) (vs[170] ^ 0x47);
        vs[173] = (char) (vs[201] ^ 0x17);
        vs[156] = (char) (vs[16] ^ 0x3f);
        vs[215] = (char) (vs[7] ^ 0x6d);
        vs[184] = (char) (vs[134] ^ 2);
        vs[86] = (char) (vs[7] ^ 0x56);
        vs[141] = (char) (vs[46] ^ 0);
        vs[110] = (char) (vs[170] ^ 0x24);
        vs[72] = (char) (vs[180] ^ 0x3f);
        vs[162] = (char) (vs[152] ^ 9);
        vs[38] = (char) (vs[140] ^ 0x14);
        vs[30] = (char) (vs[27] ^ 0x1b);
        vs[216] = (char) (vs[184] ^ 0x15);
        vs[155] = (char) (vs[76] ^ 0x31);
        vs[115] = (char) (vs[177] ^ 0x4f);
        vs[214] = (char) (vs[228] ^ 0xc);
        vs[75] = (char) (vs[56] ^ 0x7f);
        vs[213] = (char) (vs[140] ^ 4);
        vs[167] = (char) (vs[16] ^ 0x1d);
        vs[108] = (char) (vs[170] ^ 0x3f);
        vs[242] = (char) (vs[218] ^ 0x78);
        vs[123] = (char) (vs[83] ^ 0);
        vs[18] = (char) (vs[85] ^ 0x41);
        vs[148] = (char) (vs[138] ^ 0);
        vs[29] = (char) (vs[140] ^ 0xe);
        vs[103] = (char) (vs[82] ^ 0x11);
        vs[26] = (char) (vs[120] ^ 0x3a);
        vs[47] = (char) (vs[86] ^ 0xe);
        vs[73] = (char) (vs[167] ^ 0x23);
        vs[81] = (char) (vs[85] ^ 0x42);
        vs[33] = (char) (vs[11] ^ 0x59);
        vs[67] = (char) (vs[136] ^ 6);
        vs[19] = (char) (vs[18] ^ 0x15);
        vs[131] = (char) (vs[20] ^ 0x16);
        vs[149] = (char) (vs[167] ^ 0x6d);
        vs[209] = (char) (vs[82] ^ 0x55);
        vs[45] = (char) (vs[179] ^ 0x13);
        vs[244] = (char) (vs[45] ^ 0x78);
        vs[104] = (char) (vs[222] ^ 0x11);
        vs[233] = (char) (vs[45] ^ 0x1d);
        vs[185] = (char) (vs[7] ^ 0x49);
        vs[166] = (char) (vs[16] ^ 0x25);
        vs[239] = (char) (vs[67] ^ 0x17);
        vs[142] = (char) (vs[154] ^ 0x31);
        vs[59] = (char) (vs[159] ^ 0x54);
        vs[13] = (char) (vs[176] ^ 0x55);
        vs[32] = (char) (vs[213] ^ 0x45);
        vs[49] = (char) (vs[104] ^ 0x31);
        vs[241] = (char) (vs[216] ^ 0x5a);
        vs[23] = (char) (vs[179] ^ 0x5a);
        vs[14] = (char) (vs[176] ^ 0x6d);
        vs[105] = (char) (vs[49] ^ 0);
        vs[220] = (char) (vs[68] ^ 0xb);
        vs[212] = (char) (vs[173] ^ 0x26);
        vs[205] = (char) (vs[231] ^ 0x17);
        vs[197] = (char) (vs[198] ^ 0xc);
        vs[87] = (char) (vs[208] ^ 0x58);
        vs[230] = (char) (vs[180] ^ 0x22);
        vs[229] = (char) (vs[33] ^ 0x18);
        vs[9] = (char) (vs[176] ^ 0x41);
        vs[145] = (char) (vs[230] ^ 0x52);
        vs[144] = (char) (vs[43] ^ 0x48);
        vs[22] = (char) (vs[47] ^ 0);
        vs[79] = (char) (vs[177] ^ 0x58);
        vs[52] = (char) (vs[94] ^ 0xc);
        vs[125] = (char) (vs[145] ^ 0x52);
        vs[126] = (char) (vs[205] ^ 0x17);
        vs[199] = (char) (vs[78] ^ 1);
        vs[3] = (char) (vs[231] ^ 3);
        vs[62] = (char) (vs[134] ^ 0x15);
        vs[190] = (char) (vs[67] ^ 0x4f);
        vs[0] = (char) (vs[231] ^ 0x10);
        vs[24] = (char) (vs[145] ^ 0x2a);
        vs[1] = (char) (vs[228] ^ 0x1a);
        vs[158] = (char) (vs[85] ^ 0x49);
        vs[57] = (char) (vs[30] ^ 6);
        vs[187] = (char) (vs[229] ^ 0x1b);
        vs[61] = (char) (vs[73] ^ 0xb);
        vs[186] = (char) (vs[190] ^ 0x4f);
        vs[15] = (char) (vs[180] ^ 6);
        vs[92] = (char) (vs[133] ^ 0x5e);
        vs[153] = (char) (vs[105] ^ 0x66);
        vs[129] = (char) (vs[216] ^ 0xe);
        vs[127] = (char) (vs[78] ^ 0x37);
        vs[50] = (char) (vs[11] ^ 0x55);
        vs[168] = (char) (vs[105] ^ 0x5c);
        vs[54] = (char) (vs[180] ^ 0x39);
        vs[25] = (char) (vs[239] ^ 0xd);
        vs[211] = (char) (vs[27] ^ 0x1c);
        vs[237] = (char) (vs[239] ^ 0x51);
        vs[236] = (char) (vs[73] ^ 0xa);
        vs[51] = (char) (vs[22] ^ 0xc);
        vs[58] = (char) (vs[210] ^ 0x4d);
        vs[160] = (char) (vs[70] ^ 0x1d);
        vs[227] = (char) (vs[85] ^ 0x58);
        vs[174] = (char) (vs[43] ^ 8);
        vs[171] = (char) (vs[168] ^ 0x37);
        vs[165] = (char) (vs[169] ^ 0x70);
        vs[84] = (char) (vs[197] ^ 0x1d);
        vs[100] = (char) (vs[64] ^ 0x4f);
        vs[225] = (char) (vs[187] ^ 0x3a);
        vs[217] = (char) (vs[30] ^ 6);
        vs[161] = (char) (vs[82] ^ 0x1a);
        vs[181] = (char) (vs[83] ^ 0x1b);
        vs[143] = (char) (vs[218] ^ 0x5a);
        vs[71] = (char) (vs[170] ^ 0x24);
        vs[182] = (char) (vs[239] ^ 0xb);
        vs[147] = (char) (vs[32] ^ 0x2a);
        vs[36] = (char) (vs[14] ^ 0x79);
        vs[97] = (char) (vs[151] ^ 0x52);
        vs[98] = (char) (vs[167] ^ 0x28);
        vs[89] = (char) (vs[17] ^ 0x79);
        vs[183] = (char) (vs[86] ^ 0x1f);
        vs[6] = (char) (vs[56] ^ 0x18);
        vs[192] = (char) (vs[125] ^ 0x52);
        vs[202] = (char) (vs[161] ^ 0x2c);
        vs[172] = (char) (vs[52] ^ 0);
        vs[96] = (char) (vs[165] ^ 0x55);
        vs[118] = (char) (vs[232] ^ 0x63);
        vs[37] = (char) (vs[175] ^ 0x58);
        vs[164] = (char) (vs[96] ^ 0x48);
        vs[114] = (char) (vs[64] ^ 0x56);
        vs[195] = (char) (vs[154] ^ 0xb);
        vs[146] = (char) (vs[230] ^ 9);
        vs[223] = (char) (vs[19] ^ 0x54);
        vs[121] = (char) (vs[35] ^ 0x11);
        vs[178] = (char) (vs[226] ^ 0x45);
        vs[206] = (char) (vs[78] ^ 0x10);
        vs[106] = (char) (vs[76] ^ 0x17);
        vs[95] = (char) (vs[143] ^ 0x5c);
        vs[240] = (char) (vs[6] ^ 0x14);
        vs[194] = (char) (vs[159] ^ 2);
        vs[204] = (char) (vs[7] ^ 0x4f);
        vs[107] = (char) (vs[152] ^ 6);
        vs[48] = (char) (vs[51] ^ 0x4f);
        vs[80] = (char) (vs[145] ^ 0x49);
        vs[5] = (char) (vs[132] ^ 0x49);
        vs[4] = (char) (vs[165] ^ 0x4f);
        vs[193] = (char) (vs[84] ^ 0x45);
        vs[74] = (char) (vs[3] ^ 0x5d);
        vs[122] = (char) (vs[94] ^ 0);
        vs[34] = (char) (vs[38] ^ 0x14);
        vs[112] = (char) (vs[160] ^ 0xe);
        vs[137] = (char) (vs[190] ^ 0x44);
        vs[130] = (char) (vs[31] ^ 0x1f);
        vs[88] = (char) (vs[86] ^ 0x15);
        vs[139] = (char) (vs[199] ^ 0x18);
        vs[10] = (char) (vs[88] ^ 0x17);
        vs[99] = (char) (vs[39] ^ 0x17);
        vs[101] = (char) (vs[236] ^ 0xb);
        vs[224] = (char) (vs[162] ^ 0xf);
        vs[12] = (char) (vs[118] ^ 0);
        vs[55] = (char) (vs[75] ^ 0x68);
        vs[40] = (char) (vs[192] ^ 0x45);
        vs[150] = (char) (vs[22] ^ 0x58);
        vs[28] = (char) (vs[45] ^ 0x14);
        vs[200] = (char) (vs[160] ^ 0x1b);
        vs[8] = (char) (vs[83] ^ 0x19);
        vs[243] = (char) (vs[226] ^ 0x18);
        vs[119] = (char) (vs[221] ^ 0x56);
        vs[163] = (char) (vs[60] ^ 0x56);
        vs[238] = (char) (vs[40] ^ 0x4b);
        vs[111] = (char) (vs[177] ^ 0x44);
        vs[90] = (char) (vs[155] ^ 0x70);
        vs[135] = (char) (vs[36] ^ 0x5b);
        vs[91] = (char) (vs[131] ^ 5);
        vs[234] = (char) (vs[198] ^ 0x1b);
        vs[191] = (char) (vs[181] ^ 0x4f);
        vs[203] = (char) (vs[105] ^ 0x65);
        vs[109] = (char) (vs[97] ^ 0xb);
        vs[235] = (char) (vs[82] ^ 7);
        vs[53] = (char) (vs[234] ^ 0x1d);
        vs[189] = (char) (vs[151] ^ 0x2a);
        // intern() returns the pooled canonical instance of the text, so repeated calls share one
        // String object.
        final int vertexShader = compileShader(
                GLES20.GL_VERTEX_SHADER,
                new String(vs).intern());

        // Zero is the value compileShader returns on a compile failure, so the program is never
        // created when the vertex stage is unusable.
        if (vertexShader == 0) {
            return 0;
        }

        // Built the same way as the vertex source, with 152 slots, and each slot again reads only
        // slots already assigned above it.
        char[] fs = new char[152];
        fs[130] = (char) (0x6f67 ^ 0x6f15);
        fs[149] = (char) (fs[130] ^ 0x78);
        fs[19] = (char) (fs[130] ^ 0x1e);
        fs[128] = (char) (fs[149] ^ 0x7e);
        fs[61] = (char) (fs[149] ^ 0x79);
        fs[91] = (char) (fs[128] ^ 0x5d);
        fs[112] = (char) (fs[91] ^ 0x14);
        fs[28] = (char) (fs[19] ^ 0x15);
        fs[2] = (char) (fs[112] ^ 0x58);
        fs[144] = (char) (fs[28] ^ 0x16);
        fs[58] = (char) (fs[91] ^ 0x5b);
        fs[45] = (char) (fs[58] ^ 0x17);
        fs[83] = (char) (fs[61] ^ 0x1a);
        fs[50] = (char) (fs[28] ^ 0x1d);
        fs[98] = (char) (fs[144] ^ 0x4f);
        fs[55] = (char) (fs[19] ^ 5);
        fs[76] = (char) (fs[55] ^ 0x1c);
        fs[146] = (char) (fs[45] ^ 1);
        fs[121] = (char) (fs[83] ^ 0x5b);
        fs[139] = (char) (fs[76] ^ 0);
        fs[93] = (char) (fs[58] ^ 9);
        fs[82] = (char) (fs[19] ^ 3);
        fs[85] = (char) (fs[146] ^ 0x44);
        fs[23] = (char) (fs[91] ^ 0x12);
        fs[122] = (char) (fs[61] ^ 0x37);
        fs[25] = (char) (fs[130] ^ 4);
        fs[129] = (char) (fs[58] ^ 7);
        fs[27] = (char) (fs[76] ^ 7);
        fs[95] = (char) (fs[91] ^ 9);
        fs[74] = (char) (fs[58] ^ 0xa);
        fs[1] = (char) (fs[122] ^ 0x36);
        fs[151] = (char) (fs[146] ^ 0x6e);
        fs[72] = (char) (fs[122] ^ 0x10);
        fs[143] = (char) (fs[82] ^ 0);
        fs[133] = (char) (fs[74] ^ 0x58);
        fs[53] = (char) (fs[45] ^ 0x10);
        fs[16] = (char) (fs[61] ^ 3);
        fs[92] = (char) (fs[58] ^ 0x52);
        fs[86] = (char) (fs[93] ^ 0x16);
        fs[21] = (char) (fs[92] ^ 0x41);
        fs[26] = (char) (fs[25] ^ 0x17);
        fs[68] = (char) (fs[93] ^ 0x49);
        fs[14] = (char) (fs[91] ^ 0x5c);
        fs[105] = (char) (fs[26] ^ 6);
        fs[94] = (char) (fs[28] ^ 0x73);
        fs[54] = (char) (fs[133] ^ 0x4e);
        fs[60] = (char) (fs[86] ^ 0x4d);
        fs[89] = (char) (fs[129] ^ 0x1b);
        fs[35] = (char) (fs[45] ^ 6);
        fs[125] = (char) (fs[149] ^ 0x5e);
        fs[34] = (char) (fs[122] ^ 0x21);
        fs[38] = (char) (fs[94] ^ 0x7c);
        fs[131] = (char) (fs[133] ^ 0x45);
        fs[113] = (char) (fs[61] ^ 0x53);
        fs[73] = (char) (fs[28] ^ 0x1c);
        fs[90] = (char) (fs[93] ^ 0x53);
        fs[52] = (char) (fs[94] ^ 0);
        fs[108] = (char) (fs[94] ^ 0x66);
        fs[57] = (char) (fs[28] ^ 0x16);
        fs[77] = (char) (fs[16] ^ 2);
        fs[67] = (char) (fs[50] ^ 0x16);
        fs[8] = (char) (fs[73] ^ 0xb);
        fs[140] = (char) (fs[27] ^ 0);
        fs[43] = (char) (fs[25] ^ 3);
        fs[132] = (char) (fs[72] ^ 0x78);
        fs[84] = (char) (fs[130] ^ 0x16);
        fs[81] = (char) (fs[122] ^ 0x32);
        fs[33] = (char) (fs[151] ^ 0x7c);
        fs[40] = (char) (fs[125] ^ 0x31);
        fs[148] = (char) (fs[105] ^ 0x5c);
        fs[30] = (char) (fs[133] ^ 0x4e);
        fs[59] = (char) (fs[148] ^ 0x56);
        fs[111] = (char) (fs[86] ^ 0x4d);
        fs[101] = (char) (fs[113] ^ 0x7f);
        fs[18] = (char) (fs[25] ^ 0x10);
        fs[97] = (char) (fs[108] ^ 0x4c);
        fs[6] = (char) (fs[89] ^ 7);
        fs[135] = (char) (fs[76] ^ 0x21);
        fs[147] = (char) (fs[40] ^ 0x4c);
        fs[106] = (char) (fs[8] ^ 0x2d);
        fs[63] = (char) (fs[73] ^ 8);
        fs[65] = (char) (fs[25] ^ 0x1a);
        fs[145] = (char) (fs[84] ^ 0x16);
        fs[115] = (char) (fs[97] ^ 0x45);
        fs[109] = (char) (fs[68] ^ 0x5d);
        fs[71] = (char) (fs[85] ^ 0x53);
        fs[79] = (char) (fs[90] ^ 0x13);
        fs[48] = (char) (fs[55] ^ 6);
        fs[102] = (char) (fs[33] ^ 0x30);
        fs[100] = (char) (fs[73] ^ 9);
        fs[4] = (char) (fs[143] ^ 6);
        fs[51] = (char) (fs[146] ^ 0x5f);
        fs[37] = (char) (fs[102] ^ 0x66);
        fs[22] = (char) (fs[89] ^ 0x1a);
        fs[114] = (char) (fs[1] ^ 6);
        fs[120] = (char) (fs[81] ^ 0x13);
        fs[29] = (char) (fs[139] ^ 0x1c);
        fs[150] = (char) (fs[82] ^ 0x12);
        fs[124] = (char) (fs[105] ^ 0x14);
        fs[117] = (char) (fs[53] ^ 1);
        fs[80] = (char) (fs[51] ^ 0x31);
        fs[10] = (char) (fs[86] ^ 0);
        fs[127] = (char) (fs[27] ^ 0xa);
        fs[69] = (char) (fs[2] ^ 0x21);
        fs[9] = (char) (fs[26] ^ 0x41);
        fs[39] = (char) (fs[9] ^ 0x74);
        fs[41] = (char) (fs[98] ^ 0x58);
        fs[142] = (char) (fs[127] ^ 0x3b);
        fs[62] = (char) (fs[120] ^ 4);
        fs[44] = (char) (fs[128] ^ 6);
        fs[137] = (char) (fs[18] ^ 0x1e);
        fs[96] = (char) (fs[50] ^ 0x44);
        fs[88] = (char) (fs[23] ^ 0x52);
        fs[36] = (char) (fs[34] ^ 0x57);
        fs[24] = (char) (fs[90] ^ 0x22);
        fs[32] = (char) (fs[117] ^ 0x54);
        fs[134] = (char) (fs[19] ^ 0x1a);
        fs[66] = (char) (fs[121] ^ 0x57);
        fs[15] = (char) (fs[45] ^ 8);
        fs[87] = (char) (fs[27] ^ 0x13);
        fs[0] = (char) (fs[24] ^ 0x7a);
        fs[107] = (char) (fs[150] ^ 0x12);
        fs[104] = (char) (fs[57] ^ 0xe);
        fs[31] = (char) (fs[48] ^ 8);
        fs[119] = (char) (fs[0] ^ 2);
        fs[13] = (char) (fs[105] ^ 0xe);
        fs[75] = (char) (fs[45] ^ 0x11);
        fs[70] = (char) (fs[62] ^ 0x41);
        fs[136] = (char) (fs[101] ^ 0x3a);
        fs[56] = (char) (fs[91] ^ 0x4f);
        fs[42] = (char) (fs[37] ^ 0x54);
        fs[110] = (char) (fs[89] ^ 0x1c);
        fs[46] = (char) (fs[72] ^ 0x17);
        fs[3] = (char) (fs[134] ^ 0x15);
        fs[12] = (char) (fs[83] ^ 0xd);
        fs[49] = (char) (fs[122] ^ 0x36);
        fs[126] = (char) (fs[125] ^ 0x31);
        fs[20] = (char) (fs[131] ^ 0xa);
        fs[11] = (char) (fs[74] ^ 0x1d);
        fs[47] = (char) (fs[24] ^ 0x65);
        fs[7] = (char) (fs[41] ^ 0x17);
        fs[78] = (char) (fs[106] ^ 0x26);
        fs[123] = (char) (fs[122] ^ 0x6c);
        fs[141] = (char) (fs[93] ^ 0x1e);
        fs[5] = (char) (fs[140] ^ 1);
        fs[99] = (char) (fs[46] ^ 0x24);
        fs[118] = (char) (fs[11] ^ 0x10);
        fs[138] = (char) (fs[120] ^ 0x11);
        fs[17] = (char) (fs[123] ^ 8);
        fs[103] = (char) (fs[22] ^ 6);
        fs[116] = (char) (fs[9] ^ 0x58);
        fs[64] = (char) (fs[94] ^ 0x7a);
        // The fragment stage is compiled only after the vertex stage succeeded.
        final int fragmentShader = compileShader(
                GLES20.GL_FRAGMENT_SHADER,
                new String(fs).intern());

        // Same failure contract as the vertex stage: the caller sees 0 and no program object
        // exists yet.
        if (fragmentShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }

        // glCreateProgram returns 0 on failure; that case is caught by the following glGetError
        // check rather than by testing the handle.
        final int program = GLES20.glCreateProgram();
        // Fifteen chars for the operation name that labels the check right after glCreateProgram,
        // assembled with the same chained-XOR scheme.
        char[] tagChars = new char[15];
        tagChars[3] = (char) (0x4ccf ^ 0x4cbd);
        tagChars[1] = (char) (tagChars[3] ^ 0x1e);
        tagChars[4] = (char) (tagChars[1] ^ 9);
        tagChars[6] = (char) (tagChars[3] ^ 6);
        tagChars[7] = (char) (tagChars[6] ^ 0x11);
        tagChars[13] = (char) (tagChars[6] ^ 0x15);
        tagChars[5] = (char) (tagChars[1] ^ 0xd);
        tagChars[14] = (char) (tagChars[13] ^ 0xc);
        tagChars[0] = (char) (tagChars[4] ^ 2);
        tagChars[11] = (char) (tagChars[3] ^ 0x15);
        tagChars[10] = (char) (tagChars[1] ^ 3);
        tagChars[8] = (char) (tagChars[14] ^ 0x3d);
        tagChars[12] = (char) (tagChars[8] ^ 0x22);
        tagChars[2] = (char) (tagChars[1] ^ 0x2f);
        tagChars[9] = (char) (tagChars[12] ^ 0);
        // glGetError also reports flags left over from earlier, unchecked GL calls, so an
        // exception here may come from work done before this method.
        checkGlError(new String(tagChars).intern());
        // Both stages must be attached before glLinkProgram; attach order does not matter to the
        // link.
        GLES20.glAttachShader(program, vertexShader);
        char[] attachTagChars = new char[14];
        attachTagChars[2] = (char) (0xffffbd29 ^ 0xffffbd68);
        attachTagChars[3] = (char) (attachTagChars[2] ^ 0x35);
        attachTagChars[1] = (char) (attachTagChars[2] ^ 0x2d);
        attachTagChars[4] = (char) (attachTagChars[2] ^ 0x35);
        attachTagChars[10] = (char) (attachTagChars[1] ^ 0xd);
        attachTagChars[6] = (char) (attachTagChars[1] ^ 0xf);
        attachTagChars[0] = (char) (attachTagChars[10] ^ 6);
        attachTagChars[12] = (char) (attachTagChars[6] ^ 6);
        attachTagChars[9] = (char) (attachTagChars[0] ^ 0xf);
        attachTagChars[8] = (char) (attachTagChars[4] ^ 0x27);
        attachTagChars[13] = (char) (attachTagChars[2] ^ 0x33);
        attachTagChars[11] = (char) (attachTagChars[2] ^ 0x25);
        attachTagChars[5] = (char) (attachTagChars[3] ^ 0x15);
        attachTagChars[7] = (char) (attachTagChars[1] ^ 4);
        // The tag is built once and reused for both attach checks, so an exception text does not
        // show which of the two attaches failed.
        final String attachTag = new String(attachTagChars).intern();
        checkGlError(attachTag);
        GLES20.glAttachShader(program, fragmentShader);
        // Checked before linking so an attach error is not later mistaken for a link failure.
        checkGlError(attachTag);
        // Link results are not reported through glGetError, so success is read from GL_LINK_STATUS
        // below.
        GLES20.glLinkProgram(program);

        final int[] linkStatus = new int[1];
        // Writes GL_TRUE (1) or GL_FALSE (0) into slot 0 of the one-element array.
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // Any value other than GL_TRUE counts as failure.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            GLES20.glGetProgramInfoLog(program);
            // Deleting the failed program releases its handle, and 0 is returned to match the
            // compile-failure contract.
            GLES20.glDeleteProgram(program);
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            return 0;
        }
        // The program is ready for glUseProgram; the attached shader objects remain attached to
        // it.
        return program;
    }

    /**
     * Uploads the bitmap as level 0 of a new GL_TEXTURE_2D and returns its handle, which stays
     * bound to the active texture unit afterwards. The glTexImage2D call reads width*height*4
     * bytes as RGBA, so a 512x512 bitmap supplies 1,048,576 bytes.
     */
    public static int loadTexture(Bitmap bitmap) {
        // A direct buffer is used because GLES20 reads native memory. getAllocationByteCount can
        // exceed the pixel data of the current size for a reconfigured bitmap, and GL reads only
        // the bytes it needs from the start.
        final ByteBuffer buffer = ByteBuffer.allocateDirect(bitmap.getAllocationByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        // copyPixelsToBuffer advances the buffer position past the copied bytes; rewinding to 0
        // makes glTexImage2D read from the first pixel instead of from the end.
        buffer.position(0);

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int[] textureHandles = new int[1];

        int texture;

        // Asks for one unused texture name; it does not become a texture object until it is first
        // bound.
        GLES20.glGenTextures(1, textureHandles, 0);

        texture = textureHandles[0];
        char[] genTagChars = new char[13];
        genTagChars[3] = (char) (0xffffe6fb ^ 0xffffe69e);
        genTagChars[5] = (char) (genTagChars[3] ^ 0x31);
        genTagChars[1] = (char) (genTagChars[5] ^ 0x38);
        genTagChars[4] = (char) (genTagChars[1] ^ 2);
        genTagChars[7] = (char) (genTagChars[4] ^ 0x16);
        genTagChars[6] = (char) (genTagChars[4] ^ 0xb);
        genTagChars[12] = (char) (genTagChars[4] ^ 0x1d);
        genTagChars[11] = (char) (genTagChars[6] ^ 0);
        genTagChars[10] = (char) (genTagChars[3] ^ 0x17);
        genTagChars[2] = (char) (genTagChars[3] ^ 0x22);
        genTagChars[9] = (char) (genTagChars[10] ^ 7);
        genTagChars[8] = (char) (genTagChars[6] ^ 0x11);
        genTagChars[0] = (char) (genTagChars[2] ^ 0x20);
        // Any error raised before this point also surfaces here, because glGetError returns the
        // oldest pending flag.
        checkGlError(new String(genTagChars).intern());
        // Binding must come before the parameter and image calls, which act on whatever texture is
        // bound to GL_TEXTURE_2D.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // GL_LINEAR for minification samples level 0 only, so the texture is complete without
        // generating mipmaps; the default mipmapped minification filter would need a full mip
        // chain.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        if ((width & (width - 1)) != 0 || (height & (height - 1)) != 0) {
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        char[] uploadTagChars = new char[16];
        uploadTagChars[9] = (char) (0xffff8bd9 ^ 0xffff8b8d);
        uploadTagChars[3] = (char) (uploadTagChars[9] ^ 0x30);
        uploadTagChars[1] = (char) (uploadTagChars[9] ^ 0x3b);
        uploadTagChars[8] = (char) (uploadTagChars[3] ^ 1);
        uploadTagChars[14] = (char) (uploadTagChars[3] ^ 0x16);
        uploadTagChars[7] = (char) (uploadTagChars[14] ^ 0x15);
        uploadTagChars[15] = (char) (uploadTagChars[1] ^ 0xa);
        uploadTagChars[10] = (char) (uploadTagChars[7] ^ 2);
        uploadTagChars[13] = (char) (uploadTagChars[14] ^ 7);
        uploadTagChars[5] = (char) (uploadTagChars[3] ^ 9);
        uploadTagChars[11] = (char) (uploadTagChars[15] ^ 0x1d);
        uploadTagChars[6] = (char) (uploadTagChars[11] ^ 0x19);
        uploadTagChars[2] = (char) (uploadTagChars[3] ^ 5);
        uploadTagChars[0] = (char) (uploadTagChars[14] ^ 0x1e);
        uploadTagChars[4] = (char) (uploadTagChars[15] ^ 0x2c);
        uploadTagChars[12] = (char) (uploadTagChars[13] ^ 1);
        final String uploadTag = new String(uploadTagChars).intern();
        checkGlError(uploadTag);
        // Internal format and format are both GL_RGBA with one unsigned byte per channel, 4 bytes
        // per pixel. With the default unpack alignment of 4, each row starts aligned whatever the
        // width.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        // The same tag is checked before and after the upload, so the message text alone does not
        // tell a pre-existing error from an upload error.
        checkGlError(uploadTag);
        return texture;
    }

    /**
     * The bitmap takes the requested size, but all four layers are drawn into the fixed square
     * (0,0)-(512,512) with radius 512, so a smaller bitmap shows only the part nearest its
     * top-left corner (a 256x256 one keeps a quarter) and a larger one gets nothing beyond 512 in
     * either direction.
     */
    public static Bitmap createGradientBitmap(int width, int height) {
        // ARGB_8888 stores 4 bytes per pixel, which matches the 4-byte RGBA upload in loadTexture.
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint();

        // The layers are white from the bottom-left (0,512), red from the top-left, green from the
        // top-right and blue from the bottom-right, each fading to transparent over 512 px. For
        // example, at (256,256) every centre is about 362 px away, so each layer sits about 70% of
        // the way along its fade.
        paint.setShader(new RadialGradient(0, 512, 512, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.MIRROR));
        canvas.drawRect(0, 0, 512, 512, paint);

        // setShader replaces the previous gradient on the same Paint. The default transfer mode
        // draws each layer over the ones before it, so the white layer drawn first ends up
        // underneath.
        paint.setShader(new RadialGradient(0, 0, 512, Color.RED, Color.TRANSPARENT, Shader.TileMode.MIRROR));
        canvas.drawRect(0, 0, 512, 512, paint);

        paint.setShader(new RadialGradient(512, 0, 512, Color.GREEN, Color.TRANSPARENT, Shader.TileMode.MIRROR));
        canvas.drawRect(0, 0, 512, 512, paint);

        // The last layer is drawn on top; with MIRROR tiling, points farther than 512 px from a
        // corner would fade back in, but inside the 512 square only the far corner reaches a
        // distance over 512.
        paint.setShader(new RadialGradient(512, 512, 512, Color.BLUE, Color.TRANSPARENT, Shader.TileMode.MIRROR));
        canvas.drawRect(0, 0, 512, 512, paint);

        return bitmap;
    }

    /**
     * Throws when number is below zero and returns quietly otherwise: -1 throws, while 0 and
     * positive values pass. errMessage goes between a fixed prefix and suffix, each 12 chars.
     */
    public static void throwOnNegative(int number, String errMessage) {
        if(number < 0) {
            char[] prefixChars = new char[12];
            prefixChars[0] = (char) (0x2a31 ^ 0x2a72);
            prefixChars[9] = (char) (prefixChars[0] ^ 0x27);
            prefixChars[8] = (char) (prefixChars[0] ^ 0x2d);
            prefixChars[10] = (char) (prefixChars[9] ^ 0x44);
            prefixChars[1] = (char) (prefixChars[9] ^ 5);
            prefixChars[7] = (char) (prefixChars[9] ^ 0xd);
            prefixChars[4] = (char) (prefixChars[8] ^ 0x1a);
            prefixChars[11] = (char) (prefixChars[0] ^ 0x64);
            prefixChars[6] = (char) (prefixChars[10] ^ 0x46);
            prefixChars[5] = (char) (prefixChars[1] ^ 0x41);
            prefixChars[3] = (char) (prefixChars[8] ^ 0x49);
            prefixChars[2] = (char) (prefixChars[1] ^ 0xf);
            // A null errMessage is appended by StringBuilder as the text "null" and does not cause
            // a NullPointerException.
            StringBuilder builder = new StringBuilder(new String(prefixChars).intern()).append(errMessage);
            char[] suffixChars = new char[12];
            suffixChars[5] = (char) (0x4ee0 ^ 0x4e90);
            suffixChars[8] = (char) (suffixChars[5] ^ 0x17);
            suffixChars[6] = (char) (suffixChars[8] ^ 0x15);
            suffixChars[11] = (char) (suffixChars[6] ^ 0x1f);
            suffixChars[2] = (char) (suffixChars[11] ^ 4);
            suffixChars[0] = (char) (suffixChars[11] ^ 0x4a);
            suffixChars[1] = (char) (suffixChars[6] ^ 0x52);
            suffixChars[9] = (char) (suffixChars[2] ^ 0x1b);
            suffixChars[7] = (char) (suffixChars[1] ^ 0x4f);
            suffixChars[4] = (char) (suffixChars[7] ^ 0x4f);
            suffixChars[3] = (char) (suffixChars[11] ^ 3);
            suffixChars[10] = (char) (suffixChars[3] ^ 0xf);
            // The suffix is built only on the failure path, so the common non-negative case
            // allocates no strings.
            throw new RuntimeException(builder.append(new String(suffixChars).intern()).toString());
        }
    }

    /**
     * Reads one pending GL error and throws with op, a 12-char separator and the error code in
     * hex. For example, GL_INVALID_OPERATION (0x0502) yields op, the separator and "502", with no
     * 0x prefix.
     */
    public static void checkGlError(String op) {
        int error;

        // glGetError returns one recorded flag and clears it, so when several are pending, only
        // the first is reported and the rest are left for later checks.
        if((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            char[] separatorChars = new char[12];
            separatorChars[2] = (char) (0xffffdbc3 ^ 0xffffdba4);
            separatorChars[10] = (char) (separatorChars[2] ^ 0x57);
            separatorChars[4] = (char) (separatorChars[2] ^ 0x22);
            separatorChars[0] = (char) (separatorChars[2] ^ 0x5d);
            separatorChars[5] = (char) (separatorChars[2] ^ 0x15);
            separatorChars[1] = (char) (separatorChars[2] ^ 0x47);
            separatorChars[3] = (char) (separatorChars[4] ^ 0x29);
            separatorChars[9] = (char) (separatorChars[4] ^ 0x65);
            separatorChars[11] = (char) (separatorChars[10] ^ 0x48);
            separatorChars[8] = (char) (separatorChars[2] ^ 0x15);
            separatorChars[7] = (char) (separatorChars[8] ^ 0x1d);
            separatorChars[6] = (char) (separatorChars[8] ^ 0);
            // Only the error code is included; the GL state that caused it is not captured.
            throw new RuntimeException(op + new String(separatorChars).intern() + Integer.toHexString(error));
        }
    }

    /**
     * Returns a compiled shader handle of the given type, or 0 when compilation fails; a GL error
     * from glCreateShader, such as an invalid type, throws instead.
     */
    public static int compileShader(int shaderType, String shaderSource) {
        final int shader;

        // glCreateShader returns 0 on error, and the check below turns that error into an
        // exception before the source is set.
        shader = GLES20.glCreateShader(shaderType);
        char[] typeTagChars = new char[22];
        typeTagChars[6] = (char) (0xffff9749 ^ 0xffff973d);
        typeTagChars[0] = (char) (typeTagChars[6] ^ 0x13);
        typeTagChars[19] = (char) (typeTagChars[0] ^ 0x47);
        typeTagChars[1] = (char) (typeTagChars[0] ^ 0xb);
        typeTagChars[17] = (char) (typeTagChars[6] ^ 4);
        typeTagChars[20] = (char) (typeTagChars[6] ^ 0x49);
        typeTagChars[2] = (char) (typeTagChars[6] ^ 0x37);
        typeTagChars[8] = (char) (typeTagChars[19] ^ 0x73);
        typeTagChars[15] = (char) (typeTagChars[20] ^ 0x49);
        typeTagChars[12] = (char) (typeTagChars[6] ^ 0x11);
        typeTagChars[4] = (char) (typeTagChars[19] ^ 0x45);
        typeTagChars[16] = (char) (typeTagChars[19] ^ 0x59);
        typeTagChars[14] = (char) (typeTagChars[6] ^ 0x54);
        typeTagChars[3] = (char) (typeTagChars[4] ^ 0x17);
        typeTagChars[21] = (char) (typeTagChars[17] ^ 0x50);
        typeTagChars[7] = (char) (typeTagChars[17] ^ 0x15);
        typeTagChars[13] = (char) (typeTagChars[14] ^ 0x52);
        typeTagChars[9] = (char) (typeTagChars[21] ^ 0x48);
        typeTagChars[18] = (char) (typeTagChars[6] ^ 0x11);
        typeTagChars[5] = (char) (typeTagChars[19] ^ 0x41);
        typeTagChars[10] = (char) (typeTagChars[12] ^ 4);
        typeTagChars[11] = (char) (typeTagChars[6] ^ 0x10);
        // The type is appended as a decimal int, so GL_VERTEX_SHADER (0x8B31) shows as 35633 in
        // the message.
        checkGlError(new String(typeTagChars).intern() + shaderType);

        // glShaderSource replaces any previous source on this shader; compiling only reads the
        // text that was last set.
        GLES20.glShaderSource(shader, shaderSource);
        GLES20.glCompileShader(shader);
        int[] compileStatus = new int[1];
        // Compile failures set no glGetError flag; they are visible only through
        // GL_COMPILE_STATUS, which reads 0 on failure.
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

        // Zero means GL_FALSE, that is, a failed compile.
        if (compileStatus[0] == 0) {
            char[] failChars = new char[25];
            failChars[16] = (char) (0x6179 ^ 0x611c);
            failChars[24] = (char) (failChars[16] ^ 0x45);
            failChars[0] = (char) (failChars[24] ^ 0x63);
            failChars[23] = (char) (failChars[16] ^ 0x17);
            failChars[1] = (char) (failChars[24] ^ 0x4f);
            failChars[18] = (char) (failChars[0] ^ 0x30);
            failChars[11] = (char) (failChars[1] ^ 0);
            failChars[21] = (char) (failChars[18] ^ 0x17);
            failChars[20] = (char) (failChars[24] ^ 0x41);
            failChars[9] = (char) (failChars[23] ^ 0x52);
            failChars[3] = (char) (failChars[16] ^ 9);
            failChars[4] = (char) (failChars[16] ^ 1);
            failChars[7] = (char) (failChars[1] ^ 0);
            failChars[10] = (char) (failChars[7] ^ 0xc);
            failChars[15] = (char) (failChars[16] ^ 9);
            failChars[17] = (char) (failChars[9] ^ 0);
            failChars[14] = (char) (failChars[4] ^ 0xd);
            failChars[22] = (char) (failChars[17] ^ 0x45);
            failChars[13] = (char) (failChars[11] ^ 0x1f);
            failChars[12] = (char) (failChars[22] ^ 8);
            failChars[6] = (char) (failChars[4] ^ 0xa);
            failChars[2] = (char) (failChars[3] ^ 0x19);
            failChars[8] = (char) (failChars[3] ^ 0x18);
            failChars[5] = (char) (failChars[11] ^ 0x4f);
            failChars[19] = (char) (failChars[0] ^ 0x2b);
            // the failure message and the info log are assembled but never reported
            StringBuilder message = new StringBuilder(new String(failChars).intern()).append(shaderType);
            char[] separatorChars = {(char) (0xffffa8c9 ^ 0xffffa8f3)};
            message.append(new String(separatorChars).intern());
            char[] logPrefixChars = {(char) (0xfffff9a9 ^ 0xfffff989)};
            new StringBuilder(new String(logPrefixChars).intern()).append(GLES20.glGetShaderInfoLog(shader));

            // The failed shader is deleted so its handle is released, and 0 tells createProgram to
            // stop before creating a program.
            GLES20.glDeleteShader(shader);
            return 0;
        }

        // The caller owns the returned shader and must attach it to a program to use it.
        return shader;
    }

    /**
     * Returns the driver-reported renderer name; like the other getters, it needs a current
     * context on the calling thread.
     */
    public static String getRenderer() {
        return GLES20.glGetString(GLES20.GL_RENDERER);
    }

    /**
     * Driver-reported vendor string for the current context.
     */
    public static String getVendor() {
        return GLES20.glGetString(GLES20.GL_VENDOR);
    }

    /**
     * Driver-reported GL version string for the current context, which for an OpenGL ES context
     * begins with "OpenGL ES".
     */
    public static String getVersion() {
        return GLES20.glGetString(GLES20.GL_VERSION);
    }
}
