/*
 * Reads a QR code from a binary bitmap and wraps the decoded text in a Result. decodeWithHints
 * takes one of two paths. With the PURE_BARCODE hint, extractPureBits samples the grid directly,
 * using the module size from calculateModuleSize. Otherwise the zxing Detector locates and samples
 * the code. Either grid goes to the shared Decoder, whose result supplies the text, the raw bytes
 * and any optional metadata.
 */
package qrcode;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;
import com.google.zxing.qrcode.detector.Detector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.List;
import java.util.Map;

public class QrCodeReader {
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    public final Decoder decoder = new Decoder();

    // Samples an unrotated, unskewed code that fills the image without a quiet zone.
    public static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {
        // The first and last black pixels bound the code; a blank image has neither and is
        // rejected.
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        } else {
            float moduleSize = calculateModuleSize(leftTopBlack, image);
            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];
            if (left < right && top < bottom) {
                int matrixWidth;
                int matrixHeight = bottom - top;
                // A non-square box is squared off by taking the height as the side; if that pushes
                // the right edge past the image, the image is rejected.
                if (matrixHeight != right - left) {
                    right = left + matrixHeight;
                    if (right >= image.getWidth()) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                }

                // Side lengths in modules, rounded. Example: pixels 10 to 93 in both directions
                // with a 4-pixel module give 84/4 = 21, a 21-by-21 grid. Unequal counts mean the
                // image does not hold a square code.
                matrixWidth = Math.round((float)(right - left + 1) / moduleSize);
                matrixHeight = Math.round((float)(matrixHeight + 1) / moduleSize);
                if (matrixWidth > 0 && matrixHeight > 0) {
                    if (matrixHeight != matrixWidth) {
                        throw NotFoundException.getNotFoundInstance();
                    } else {
                        // Moves the sampling origin half a module inward so that samples fall near
                        // module centres; with a 4-pixel module, left 10 becomes 12.
                        int nudge = (int)(moduleSize / 2.0F);
                        top += nudge;
                        left += nudge;
                        // How far the last sample column would land beyond right. In the example,
                        // 12 + 20*4 - 93 = -1, so nothing shifts. An overshoot up to the nudge is
                        // pulled back; a larger one rejects the image.
                        int nudgedTooFarRight = left + (int)((float)(matrixWidth - 1) * moduleSize) - right;
                        if (nudgedTooFarRight > 0) {
                            if (nudgedTooFarRight > nudge) {
                                throw NotFoundException.getNotFoundInstance();
                            }

                            left -= nudgedTooFarRight;
                        }

                        int nudgedTooFarDown = top + (int)((float)(matrixHeight - 1) * moduleSize) - bottom;
                        if (nudgedTooFarDown > 0) {
                            if (nudgedTooFarDown > nudge) {
                                throw NotFoundException.getNotFoundInstance();
                            }

                            top -= nudgedTooFarDown;
                        }

                        BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);

                        // Samples one pixel per module, at the origin plus the index times the
                        // module size, truncated to whole pixels.
                        for(int y = 0; y < matrixHeight; ++y) {
                            int iOffset = top + (int)((float)y * moduleSize);

                            for(int x = 0; x < matrixWidth; ++x) {
                                if (image.get(left + (int)((float)x * moduleSize), iOffset)) {
                                    bits.set(x, y);
                                }
                            }
                        }

                        return bits;
                    }
                } else {
                    throw NotFoundException.getNotFoundInstance();
                }
            } else {
                throw NotFoundException.getNotFoundInstance();
            }
        }
    }

    // Walks the diagonal of the top-left finder pattern; its width is seven modules.
    public static float calculateModuleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
        int height = image.getHeight();
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        // The walk starts on a black pixel, so the first change counted is from black to white.
        boolean inBlack = true;

        int transitions;
        // Steps down and right together, counting colour changes along the diagonal. The finder
        // pattern's diagonal runs black, white, black, white, black, so the fifth change marks
        // leaving it. The loop breaks there before advancing x, which leaves x on the first pixel
        // past the pattern.
        for(transitions = 0; x < width && y < height; ++y) {
            if (inBlack != image.get(x, y)) {
                ++transitions;
                if (transitions == 5) {
                    break;
                }

                inBlack = !inBlack;
            }

            ++x;
        }

        // Reaching an image edge first means the pattern was never left, so no size can be
        // measured. Example: with a 3-pixel module the walk ends 21 pixels from the start, giving
        // 21 / 7 = 3.0.
        if (x != width && y != height) {
            return (float)(x - leftTopBlack[0]) / 7.0F;
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Passes no hints, so the Detector path is always taken.
     */
    public Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
        return this.decodeWithHints(image, null);
    }

    public final Result decodeWithHints(BinaryBitmap image, Map hints) throws ChecksumException, FormatException, NotFoundException {
        // Only the presence of the PURE_BARCODE key matters; its value is not read.
        boolean purePossiblyMirroredCode = hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE);
        DecoderResult decoderResult;
        ResultPoint[] points;
        if (purePossiblyMirroredCode) {
            BitMatrix bits = extractPureBits(image.getBlackMatrix());
            decoderResult = this.decoder.decode(bits, hints);
            // This path yields no location points, so the shared empty array is used.
            points = NO_POINTS;
        } else {
            DetectorResult detectorResult = (new Detector(image.getBlackMatrix())).detect(hints);
            decoderResult = this.decoder.decode(detectorResult.getBits(), hints);
            points = detectorResult.getPoints();
        }

        // When the decoder returns its QR metadata type, the result points are passed to it for
        // mirrored correction.
        if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
            ((QRCodeDecoderMetaData)decoderResult.getOther()).applyMirroredCorrection(points);
        }

        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        // Each metadata entry is added only when the decoder supplied it.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }

        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        // The sequence number and parity are stored only for codes that belong to a
        // structured-append sequence.
        if (decoderResult.hasStructuredAppend()) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
        }

        return result;
    }
}
