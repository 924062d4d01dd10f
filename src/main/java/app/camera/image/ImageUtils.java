/*
 * Static helpers that turn j_2 images into byte arrays and work out centred crop rectangles.
 * toJpegBytes copies the first plane of a JPEG image. toNv21Bytes packs three planes into one NV21
 * array and drops row and sample padding. cropRect finds the largest rectangle of a given aspect
 * ratio that fits the input and centres it, after isValidRatio screens the ratio. The helpers keep
 * no state of their own.
 */
package app.camera.image;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.util.Rational;
import android.util.Size;

import androidx.camera.core.j_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.camera.Logger;

public abstract class ImageUtils {

    /**
     * Returns a copy of the first plane's bytes for a JPEG image. Any other F1() value ends in
     * IllegalArgumentException, whose message is built character by character with the F1() value
     * appended.
     */
    public static byte[] toJpegBytes(j_2 image) {
        if (image.F1() != ImageFormat.JPEG) {
            char[] messageChars = new char[49];
            messageChars[14] = (char) (0x6144 ^ 0x6121);
            messageChars[47] = (char) (messageChars[14] ^ 0x5f);
            messageChars[48] = (char) (messageChars[14] ^ 0x45);
            messageChars[13] = (char) (messageChars[14] ^ 2);
            messageChars[21] = (char) (messageChars[48] ^ 0x54);
            messageChars[36] = (char) (messageChars[21] ^ 0x1d);
            messageChars[19] = (char) (messageChars[47] ^ 0x57);
            messageChars[29] = (char) (messageChars[48] ^ 0);
            messageChars[10] = (char) (messageChars[47] ^ 0x53);
            messageChars[7] = (char) (messageChars[13] ^ 4);
            messageChars[16] = (char) (messageChars[48] ^ 0x46);
            messageChars[23] = (char) (messageChars[10] ^ 6);
            messageChars[43] = (char) (messageChars[23] ^ 0x1d);
            messageChars[28] = (char) (messageChars[48] ^ 0x45);
            messageChars[15] = (char) (messageChars[47] ^ 0x1a);
            messageChars[18] = (char) (messageChars[19] ^ 0x1f);
            messageChars[39] = (char) (messageChars[18] ^ 0x15);
            messageChars[44] = (char) (messageChars[28] ^ 0xa);
            messageChars[34] = (char) (messageChars[15] ^ 0x54);
            messageChars[30] = (char) (messageChars[23] ^ 6);
            messageChars[3] = (char) (messageChars[13] ^ 8);
            messageChars[9] = (char) (messageChars[29] ^ 0);
            messageChars[24] = (char) (messageChars[14] ^ 3);
            messageChars[40] = (char) (messageChars[23] ^ 0xa);
            messageChars[17] = (char) (messageChars[23] ^ 0);
            messageChars[4] = (char) (messageChars[10] ^ 0x1b);
            messageChars[41] = (char) (messageChars[15] ^ 0);
            messageChars[27] = (char) (messageChars[40] ^ 0xd);
            messageChars[35] = (char) (messageChars[15] ^ 0);
            messageChars[37] = (char) (messageChars[10] ^ 4);
            messageChars[2] = (char) (messageChars[40] ^ 6);
            messageChars[12] = (char) (messageChars[40] ^ 4);
            messageChars[1] = (char) (messageChars[40] ^ 0xb);
            messageChars[31] = (char) (messageChars[1] ^ 0);
            messageChars[11] = (char) (messageChars[31] ^ 3);
            messageChars[32] = (char) (messageChars[19] ^ 0x1d);
            messageChars[25] = (char) (messageChars[36] ^ 0x49);
            messageChars[6] = (char) (messageChars[18] ^ 0x17);
            messageChars[0] = (char) (messageChars[6] ^ 0x2c);
            messageChars[38] = (char) (messageChars[29] ^ 0x41);
            messageChars[33] = (char) (messageChars[11] ^ 0x18);
            messageChars[45] = (char) (messageChars[15] ^ 0x58);
            messageChars[8] = (char) (messageChars[35] ^ 0x54);
            messageChars[22] = (char) (messageChars[47] ^ 0x1a);
            messageChars[20] = (char) (messageChars[45] ^ 0x19);
            messageChars[46] = (char) (messageChars[36] ^ 0x10);
            messageChars[5] = (char) (messageChars[18] ^ 0);
            messageChars[26] = (char) (messageChars[33] ^ 1);
            messageChars[42] = (char) (messageChars[48] ^ 0x50);
            throw new IllegalArgumentException(new String(messageChars).intern() + image.F1());
        }
        ByteBuffer buffer = image.l()[0].getBuffer();
        // The array is sized to the buffer's capacity. The buffer is rewound before the bulk get
        // so the copy starts at index 0 even if the buffer was read before, and its position is
        // left at the end afterwards.
        byte[] bytes = new byte[buffer.capacity()];
        ((Buffer) buffer).rewind();
        buffer.get(bytes);

        return bytes;
    }

    /**
     * Returns the largest rectangle with the aspect cropRatio (width over height) that fits inside
     * inputSize, centred along the axis that gets trimmed. When isValidRatio rejects the ratio it
     * logs a warning and returns null, so callers must handle null.
     */
    public static Rect cropRect(Size inputSize, Rational cropRatio) {
        if (!isValidRatio(cropRatio)) {
            char[] tagChars = new char[9];
            tagChars[5] = (char) (0x3b0f ^ 0x3b5a);
            tagChars[7] = (char) (tagChars[5] ^ 0x3c);
            tagChars[4] = (char) (tagChars[7] ^ 0xc);
            tagChars[8] = (char) (tagChars[5] ^ 0x39);
            tagChars[3] = (char) (tagChars[7] ^ 0xe);
            tagChars[1] = (char) (tagChars[4] ^ 8);
            tagChars[2] = (char) (tagChars[7] ^ 8);
            tagChars[6] = (char) (tagChars[1] ^ 0x19);
            tagChars[0] = (char) (tagChars[2] ^ 0x28);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[19];
            messageChars[5] = (char) (0xffffa93e ^ 0xffffa957);
            messageChars[11] = (char) (messageChars[5] ^ 0x1e);
            messageChars[10] = (char) (messageChars[11] ^ 0x12);
            messageChars[4] = (char) (messageChars[5] ^ 5);
            messageChars[8] = (char) (messageChars[11] ^ 1);
            messageChars[12] = (char) (messageChars[8] ^ 0x56);
            messageChars[18] = (char) (messageChars[10] ^ 0x4b);
            messageChars[6] = (char) (messageChars[18] ^ 0x4a);
            messageChars[16] = (char) (messageChars[4] ^ 5);
            messageChars[9] = (char) (messageChars[16] ^ 0);
            messageChars[3] = (char) (messageChars[11] ^ 0x16);
            messageChars[14] = (char) (messageChars[8] ^ 0x17);
            messageChars[17] = (char) (messageChars[4] ^ 3);
            messageChars[0] = (char) (messageChars[12] ^ 0x69);
            messageChars[2] = (char) (messageChars[5] ^ 0x1f);
            messageChars[15] = (char) (messageChars[6] ^ 0x10);
            messageChars[13] = (char) (messageChars[4] ^ 0x1e);
            messageChars[1] = (char) (messageChars[6] ^ 0xa);
            messageChars[7] = (char) (messageChars[6] ^ 0x44);
            Logger.warn(tag, new String(messageChars).intern());
            return null;
        }
        int inputWidth = inputSize.getWidth();
        int inputHeight = inputSize.getHeight();
        float inputRatio = inputWidth / (float) inputHeight;

        // When the requested ratio is wider than the input, the full width is kept and the height
        // shrinks; otherwise the full height is kept and the width shrinks. Example: a 4000x3000
        // input (1.333) with 16/9 (1.778) keeps width 4000 and takes height round(4000 / 16 * 9) =
        // 2250, with offsetY (3000 - 2250) / 2 = 375, giving Rect(0, 375, 4000, 2625).
        boolean outputTooTall = cropRatio.floatValue() > inputRatio;

        int outputWidth = outputTooTall ? inputWidth : Math.round((float) inputHeight / cropRatio.getDenominator()
                * cropRatio.getNumerator());
        int outputHeight = outputTooTall ? Math.round((float) inputWidth / cropRatio.getNumerator()
                * cropRatio.getDenominator()) : inputHeight;
        // Integer division centres the crop and drops an odd leftover pixel. Example: 4000x3000
        // with 1/1 gives width 3000 and offsetX (4000 - 3000) / 2 = 500, so Rect(500, 0, 3500,
        // 3000). An equal ratio such as 4/3 also takes this branch and gives offset 0.
        int offsetX = outputTooTall ? 0 : (inputWidth - outputWidth) / 2;
        int offsetY = outputTooTall ? (inputHeight - outputHeight) / 2 : 0;

        return new Rect(offsetX, offsetY, outputWidth + offsetX, outputHeight + offsetY);
    }

    /**
     * Rejects null, zero, negative and 0/0 ratios. A ratio with a zero denominator and a positive
     * numerator evaluates to positive infinity and passes.
     */
    public static boolean isValidRatio(Rational ratio) {
        return ratio != null && ratio.floatValue() > 0f && !ratio.isNaN();
    }

    /**
     * Writes width x height bytes from the first plane row by row. It then writes width/2 x
     * height/2 interleaved pairs, each a byte from the third plane followed by a byte from the
     * second. All three buffers are rewound first and left advanced afterwards.
     */
    public static byte[] toNv21Bytes(j_2 image) {
        j_2.a_2 y = image.l()[0];
        j_2.a_2 u = image.l()[1];
        j_2.a_2 v = image.l()[2];

        ByteBuffer yBuffer = y.getBuffer();
        ByteBuffer uBuffer = u.getBuffer();
        ByteBuffer vBuffer = v.getBuffer();
        ((Buffer) yBuffer).rewind();
        ((Buffer) uBuffer).rewind();
        ((Buffer) vBuffer).rewind();

        int ySize = yBuffer.remaining();
        int position = 0;

        // The size comes from ySize, not from width x height. When the first plane carries row
        // padding, the last ySize - width x height bytes are never written and stay zero.
        byte[] nv21 = new byte[ySize + image.getWidth() * image.getHeight() / 2];

        // Each row copies width bytes, then moves the position back to the row start and forward
        // by y.a(), so any bytes past width in a row are skipped. The min with ySize keeps the
        // position within the buffer's limit after the last row. Example: width 640 with y.a() of
        // 704 starts row 1 at offset 704 and row 2 at 1408.
        for (int row = 0; row < image.getHeight(); row++) {
            yBuffer.get(nv21, position, image.getWidth());
            position += image.getWidth();
            ((Buffer) yBuffer).position(Math.min(ySize, yBuffer.position() - image.getWidth() + y.a()));
        }

        int chromaHeight = image.getHeight() / 2;
        int chromaWidth = image.getWidth() / 2;
        int vRowStride = v.a();
        int uRowStride = u.a();
        int vPixelStride = v.b();
        int uPixelStride = u.b();

        // Each chroma row is read whole into these scratch arrays so samples can be picked by
        // index. The get length is capped by remaining because the last row of a plane may be
        // shorter than a full stride.
        byte[] vRow = new byte[vRowStride];
        byte[] uRow = new byte[uRowStride];

        for (int row = 0; row < chromaHeight; row++) {
            vBuffer.get(vRow, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uRow, 0, Math.min(uRowStride, uBuffer.remaining()));

            int vPos = 0;
            int uPos = 0;

            // For each chroma column this writes the third-plane byte and then the second-plane
            // byte, stepping through the row by pixel stride. Example: with pixel strides of 2,
            // column 3 reads vRow[6] and uRow[6]. A 640x480 image gives 240 rows of 320 pairs,
            // 153600 bytes, which equals width x height / 2.
            for (int col = 0; col < chromaWidth; col++) {
                nv21[position++] = vRow[vPos];
                nv21[position++] = uRow[uPos];
                vPos += vPixelStride;
                uPos += uPixelStride;
            }
        }

        return nv21;
    }
}
