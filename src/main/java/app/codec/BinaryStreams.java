/*
 * Reads and writes little-endian integers, UTF-8 strings and zlib-compressed blocks on plain byte
 * streams. Writers split a value into bytes, lowest byte first. Readers take an exact byte count
 * through readFully and rebuild the value, so a stream that ends early raises an
 * IllegalStateException instead of returning partial data. writeCompressed writes two 4-byte
 * lengths (original, then compressed) ahead of the deflate bytes; inflate takes those same two
 * numbers to limit how much it reads and to check what it produces. The methods share no state.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * Holds only static helpers; every format error on the reading side is raised through
 * illegalState.
 */
public abstract class BinaryStreams {

  /**
   * Counts encoded bytes, not chars, so "é" gives 2 while length() gives 1. writeString writes no
   * length or terminator, so a reader must get this count some other way before calling
   * readString.
   */
  public static int utf8Length(String value) {
    return value.getBytes(StandardCharsets.UTF_8).length;
  }

  public static int bitsToBytes(int bits) {
    // Rounds up to a whole byte: 9 bits becomes 16 after masking, and 16/8 gives 2; 8 bits stays 8
    // and gives 1.
    return ((bits + 7) & ~7) / 8;
  }

  public static void writeByte(OutputStream os, int value) throws IOException {
    writeLittleEndian(os, value, 1);
  }

  /**
   * Only the low 16 bits are written, so 0x12345 goes out as the bytes 0x45, 0x23.
   */
  public static void writeShort(OutputStream os, int value) throws IOException {
    writeLittleEndian(os, value, 2);
  }

  /**
   * Takes a long so unsigned 32-bit values up to 0xFFFFFFFF fit; higher bits are dropped.
   */
  public static void writeInt(OutputStream os, long value) throws IOException {
    writeLittleEndian(os, value, 4);
  }

  public static void writeString(OutputStream os, String value) throws IOException {
    os.write(value.getBytes(StandardCharsets.UTF_8));
  }

  public static void writeLittleEndian(OutputStream os, long value, int byteCount) throws IOException {
    byte[] bytes = new byte[byteCount];
    for (int i = 0; i < byteCount; ++i) {
      // Byte i holds bits 8i..8i+7. For value 0x1234 with byteCount 2, that gives 0x34 then 0x12.
      bytes[i] = (byte) ((value >> (8 * i)) & 0xFF);
    }
    os.write(bytes);
  }

  public static void writeCompressed(OutputStream os, byte[] data) throws IOException {
    // The header holds the uncompressed length first, then the compressed length, which match
    // inflate's decompressedLength and compressedLength.
    writeInt(os, data.length);
    var compressedBytes = deflate(data);
    writeInt(os, compressedBytes.length);
    os.write(compressedBytes);
  }

  public static byte[] deflate(byte[] data) throws IOException {
    // BEST_SPEED favours speed over size. With the default header setting, the output carries the
    // zlib wrapper that a default Inflater expects.
    Deflater compressor = new Deflater(Deflater.BEST_SPEED);
    var bos = new ByteArrayOutputStream();
    // Closing the stream finishes the deflate data and flushes it into bos, so toByteArray must
    // come after the try block.
    try (var zos = new DeflaterOutputStream(bos, compressor)) {
      zos.write(data);
    } finally {
      // A Deflater passed in explicitly is not ended when the stream closes, so its native memory
      // is freed here.
      compressor.end();
    }
    return bos.toByteArray();
  }

  public static void copy(InputStream is, OutputStream os) throws IOException {
    var buffer = new byte[512];
    int count;
    // Copies in 512-byte chunks until read reports no more bytes; os is neither flushed nor
    // closed.
    while ((count = is.read(buffer)) > 0) {
      os.write(buffer, 0, count);
    }
  }

  public static int readByte(InputStream is) throws IOException {
    return (int) readLittleEndian(is, 1);
  }

  public static int readShort(InputStream is) throws IOException {
    // Reads two bytes unsigned, so the result lies in 0..65535.
    return (int) readLittleEndian(is, 2);
  }

  public static long readInt(InputStream is) throws IOException {
    // Returned as a long so the full unsigned 32-bit range survives; 0xFF 0xFF 0xFF 0xFF reads as
    // 4294967295, not -1.
    return readLittleEndian(is, 4);
  }

  public static String readString(InputStream is, int length) throws IOException {
    // length is a byte count, not a char count; see utf8Length.
    return new String(readFully(is, length), StandardCharsets.UTF_8);
  }

  public static long readLittleEndian(InputStream is, int byteCount) throws IOException {
    var bytes = readFully(is, byteCount);
    long result = 0;
    for (int i = 0; i < byteCount; ++i) {
      // Masking with 0xFF stops sign extension: byte 0x80 adds 128, not -128. Bytes 0x34, 0x12
      // rebuild 0x1234.
      result += (long) (bytes[i] & 0xFF) << (8 * i);
    }
    return result;
  }

  public static byte[] inflate(InputStream is, int compressedLength, int decompressedLength) throws IOException {
    var decompressor = new Inflater();
    try {
      // Output starts at no more than 8192 bytes and grows only as data arrives, so a large
      // declared length does not allocate everything up front.
      var result = new byte[Math.min(decompressedLength, 8192)];
      // Input is fed in chunks of at most 2048 bytes.
      var buffer = new byte[2048];
      int totalInput = 0;
      int totalOutput = 0;
      // Stops when the deflate stream ends, when it asks for a preset dictionary, or once
      // compressedLength bytes have been taken.
      while (!decompressor.finished() && !decompressor.needsDictionary() && totalInput < compressedLength) {
        // Never asks for more than compressedLength minus what was already read, so bytes after
        // the block stay in the stream.
        int count = is.read(buffer, 0, Math.min(buffer.length, compressedLength - totalInput));
        if (count < 0) {
          // The source ended before compressedLength bytes arrived. The message text is built
          // here, and the expected length is appended before a fixed suffix.
          char[] chars = new char[69];
          chars[14] = (char) (0x2404 ^ 0x2470);
          chars[17] = (char) (chars[14] ^ 0x54);
          chars[25] = (char) (chars[17] ^ 0x45);
          chars[55] = (char) (chars[17] ^ 0x54);
          chars[46] = (char) (chars[17] ^ 0x45);
          chars[9] = (char) (chars[55] ^ 0x1d);
          chars[37] = (char) (chars[17] ^ 4);
          chars[4] = (char) (chars[25] ^ 9);
          chars[61] = (char) (chars[25] ^ 0x1d);
          chars[41] = (char) (chars[9] ^ 8);
          chars[51] = (char) (chars[37] ^ 0x40);
          chars[49] = (char) (chars[14] ^ 0x11);
          chars[52] = (char) (chars[55] ^ 0x54);
          chars[56] = (char) (chars[41] ^ 4);
          chars[65] = (char) (chars[56] ^ 0x11);
          chars[3] = (char) (chars[49] ^ 4);
          chars[32] = (char) (chars[37] ^ 0x42);
          chars[2] = (char) (chars[3] ^ 0x17);
          chars[38] = (char) (chars[56] ^ 0x11);
          chars[19] = (char) (chars[17] ^ 0x54);
          chars[11] = (char) (chars[4] ^ 0x4c);
          chars[27] = (char) (chars[52] ^ 0x44);
          chars[35] = (char) (chars[17] ^ 0x52);
          chars[66] = (char) (chars[35] ^ 0x17);
          chars[23] = (char) (chars[17] ^ 0x4d);
          chars[13] = (char) (chars[55] ^ 0x15);
          chars[5] = (char) (chars[66] ^ 0xc);
          chars[57] = (char) (chars[61] ^ 0xb);
          chars[64] = (char) (chars[19] ^ 0x17);
          chars[60] = (char) (chars[57] ^ 0x36);
          chars[34] = (char) (chars[4] ^ 9);
          chars[53] = (char) (chars[35] ^ 0x10);
          chars[68] = (char) (chars[32] ^ 0x46);
          chars[8] = (char) (chars[17] ^ 0x5a);
          chars[63] = (char) (chars[64] ^ 6);
          chars[30] = (char) (chars[65] ^ 0x54);
          chars[36] = (char) (chars[11] ^ 0);
          chars[50] = (char) (chars[35] ^ 0x13);
          chars[21] = (char) (chars[64] ^ 6);
          chars[67] = (char) (chars[3] ^ 5);
          chars[7] = (char) (chars[64] ^ 0x43);
          chars[22] = (char) (chars[23] ^ 0xc);
          chars[28] = (char) (chars[51] ^ 1);
          chars[16] = (char) (chars[14] ^ 0x5a);
          chars[59] = (char) (chars[51] ^ 0x44);
          chars[6] = (char) (chars[27] ^ 0);
          chars[24] = (char) (chars[13] ^ 0x41);
          chars[0] = (char) (chars[14] ^ 0x3d);
          chars[20] = (char) (chars[65] ^ 6);
          chars[33] = (char) (chars[52] ^ 0x54);
          chars[45] = (char) (chars[25] ^ 0x11);
          chars[31] = (char) (chars[57] ^ 0x12);
          chars[47] = (char) (chars[35] ^ 1);
          chars[43] = (char) (chars[50] ^ 0x23);
          chars[15] = (char) (chars[67] ^ 5);
          chars[42] = (char) (chars[13] ^ 0xd);
          chars[48] = (char) (chars[15] ^ 0x33);
          chars[18] = (char) (chars[47] ^ 0x20);
          chars[39] = (char) (chars[45] ^ 0x1b);
          chars[26] = (char) (chars[19] ^ 0x1a);
          chars[12] = (char) (chars[51] ^ 0);
          chars[1] = (char) (chars[51] ^ 0xa);
          chars[58] = (char) (chars[55] ^ 0x5a);
          chars[54] = (char) (chars[5] ^ 0x10);
          chars[10] = (char) (chars[53] ^ 0x12);
          chars[40] = (char) (chars[47] ^ 7);
          chars[29] = (char) (chars[68] ^ 0x44);
          chars[44] = (char) (chars[15] ^ 0x18);
          chars[62] = (char) (chars[21] ^ 0x15);
          String message = new String(chars).intern();
          char[] suffixChars = new char[6];
          suffixChars[4] = (char) (0x5e1c ^ 0x5e79);
          suffixChars[5] = (char) (suffixChars[4] ^ 0x16);
          suffixChars[2] = (char) (suffixChars[5] ^ 0xa);
          suffixChars[3] = (char) (suffixChars[2] ^ 0xd);
          suffixChars[0] = (char) (suffixChars[4] ^ 0x45);
          suffixChars[1] = (char) (suffixChars[0] ^ 0x42);
          throw illegalState(message + compressedLength + new String(suffixChars).intern());
        }
        decompressor.setInput(buffer, 0, count);
        try {
          do {
            // Grows only when the array is full and still shorter than decompressedLength,
            // doubling up to that cap. For 20000 the sizes go 8192, 16384, 20000.
            if (totalOutput == result.length && result.length < decompressedLength) {
              result = Arrays.copyOf(result, (int) Math.min(decompressedLength, 2L * result.length));
            }
            // inflate returns the bytes it produced. It can return 0 when it needs more input,
            // which ends the inner loop.
            totalOutput += decompressor.inflate(result, totalOutput, result.length - totalOutput);
          } while (totalOutput == result.length && result.length < decompressedLength
              && !decompressor.finished() && !decompressor.needsDictionary());
        } catch (DataFormatException e) {
          // Corrupt deflate data becomes an IllegalStateException carrying the original message.
          throw illegalState(e.getMessage());
        }
        // Counts the chunk only after it has been handed to the Inflater, so totalInput is the
        // number of bytes consumed from is.
        totalInput += count;
      }
      // Fails when the deflate stream finished before compressedLength bytes were read. The
      // message gives the expected count, then the actual one.
      if (totalInput != compressedLength) {
        char[] chars = new char[56];
        chars[48] = (char) (0x207d ^ 0x2005);
        chars[7] = (char) (chars[48] ^ 0xa);
        chars[13] = (char) (chars[7] ^ 0x1c);
        chars[47] = (char) (chars[7] ^ 0x17);
        chars[10] = (char) (chars[47] ^ 1);
        chars[20] = (char) (chars[13] ^ 0x17);
        chars[1] = (char) (chars[7] ^ 0x1b);
        chars[44] = (char) (chars[1] ^ 7);
        chars[5] = (char) (chars[20] ^ 0xd);
        chars[42] = (char) (chars[7] ^ 0x1b);
        chars[50] = (char) (chars[10] ^ 1);
        chars[43] = (char) (chars[7] ^ 0x1d);
        chars[38] = (char) (chars[42] ^ 0x1b);
        chars[4] = (char) (chars[5] ^ 0x53);
        chars[35] = (char) (chars[38] ^ 0x1d);
        chars[34] = (char) (chars[13] ^ 0xd);
        chars[17] = (char) (chars[50] ^ 0xd);
        chars[3] = (char) (chars[13] ^ 0);
        chars[14] = (char) (chars[34] ^ 0xc);
        chars[16] = (char) (chars[4] ^ 0x40);
        chars[19] = (char) (chars[7] ^ 0x10);
        chars[41] = (char) (chars[42] ^ 0x1a);
        chars[36] = (char) (chars[5] ^ 0x19);
        chars[15] = (char) (chars[19] ^ 0x17);
        chars[29] = (char) (chars[16] ^ 9);
        chars[53] = (char) (chars[41] ^ 0x16);
        chars[0] = (char) (chars[50] ^ 0x21);
        chars[18] = (char) (chars[1] ^ 0x49);
        chars[12] = (char) (chars[20] ^ 0x1c);
        chars[6] = (char) (chars[17] ^ 0x48);
        chars[40] = (char) (chars[5] ^ 7);
        chars[22] = (char) (chars[29] ^ 0xb);
        chars[23] = (char) (chars[42] ^ 0x1a);
        chars[54] = (char) (chars[16] ^ 3);
        chars[28] = (char) (chars[43] ^ 6);
        chars[25] = (char) (chars[53] ^ 1);
        chars[37] = (char) (chars[25] ^ 0x14);
        chars[2] = (char) (chars[6] ^ 0x44);
        chars[24] = (char) (chars[4] ^ 7);
        chars[32] = (char) (chars[16] ^ 3);
        chars[51] = (char) (chars[3] ^ 0xd);
        chars[8] = (char) (chars[43] ^ 0xa);
        chars[49] = (char) (chars[14] ^ 0x1f);
        chars[46] = (char) (chars[53] ^ 0x45);
        chars[39] = (char) (chars[24] ^ 0x45);
        chars[21] = (char) (chars[41] ^ 7);
        chars[55] = (char) (chars[39] ^ 0x58);
        chars[45] = (char) (chars[6] ^ 0xe);
        chars[27] = (char) (chars[24] ^ 0x52);
        chars[11] = (char) (chars[22] ^ 0x45);
        chars[9] = (char) (chars[54] ^ 5);
        chars[33] = (char) (chars[34] ^ 6);
        chars[30] = (char) (chars[28] ^ 0xe);
        chars[31] = (char) (chars[15] ^ 0x55);
        chars[52] = (char) (chars[40] ^ 7);
        chars[26] = (char) (chars[19] ^ 0x17);
        String message = new String(chars).intern();
        char[] separatorChars = new char[8];
        separatorChars[5] = (char) (0x3991 ^ 0x39f0);
        separatorChars[3] = (char) (separatorChars[5] ^ 0x15);
        separatorChars[0] = (char) (separatorChars[5] ^ 0x41);
        separatorChars[6] = (char) (separatorChars[0] ^ 0x4c);
        separatorChars[7] = (char) (separatorChars[3] ^ 0x49);
        separatorChars[4] = (char) (separatorChars[6] ^ 0x19);
        separatorChars[2] = (char) (separatorChars[7] ^ 0x5e);
        separatorChars[1] = (char) (separatorChars[4] ^ 0x14);
        throw illegalState(message + compressedLength + new String(separatorChars).intern() + totalInput);
      }

      // finished() checks that end of deflate stream was reached
      if (!decompressor.finished()) {
        // Also reached when the stream asked for a preset dictionary, since the loop exits on
        // needsDictionary without finishing.
        char[] chars = new char[23];
        chars[18] = (char) (0xffffacf0 ^ 0xffffac99);
        chars[14] = (char) (chars[18] ^ 6);
        chars[0] = (char) (chars[14] ^ 0x26);
        chars[19] = (char) (chars[14] ^ 1);
        chars[9] = (char) (chars[19] ^ 0xa);
        chars[6] = (char) (chars[9] ^ 1);
        chars[1] = (char) (chars[6] ^ 0xb);
        chars[8] = (char) (chars[14] ^ 0x4f);
        chars[10] = (char) (chars[0] ^ 0x20);
        chars[11] = (char) (chars[0] ^ 0x2d);
        chars[7] = (char) (chars[0] ^ 0x3b);
        chars[20] = (char) (chars[6] ^ 0xc);
        chars[15] = (char) (chars[8] ^ 0x54);
        chars[4] = (char) (chars[0] ^ 0x28);
        chars[3] = (char) (chars[19] ^ 2);
        chars[21] = (char) (chars[0] ^ 0x3a);
        chars[5] = (char) (chars[21] ^ 7);
        chars[22] = (char) (chars[20] ^ 1);
        chars[13] = (char) (chars[8] ^ 0x4e);
        chars[16] = (char) (chars[1] ^ 0x4e);
        chars[17] = (char) (chars[0] ^ 0x2f);
        chars[12] = (char) (chars[22] ^ 0x48);
        chars[2] = (char) (chars[10] ^ 0xf);
        throw illegalState(new String(chars).intern());
      }
      // result never grows past decompressedLength, so passing this check means the returned array
      // is exactly full. A stream that finished early is caught here.
      if (totalOutput != decompressedLength) {
        throw illegalState("Decompressed length " + totalOutput + " does not match expected length " + decompressedLength);
      }
      return result;
    } finally {
      // Frees the Inflater's native memory on every path, including the throws above.
      decompressor.end();
    }
  }

  public static byte[] readFully(InputStream is, int n) throws IOException {
    // Same growth scheme as inflate, starting at 8192 and doubling up to n. n of 0 returns an
    // empty array without reading; a negative n makes the array allocation throw
    // NegativeArraySizeException.
    var buffer = new byte[Math.min(n, 8192)];
    var p = 0;
    while (p < n) {
      if (p == buffer.length) {
        buffer = Arrays.copyOf(buffer, (int) Math.min(n, 2L * buffer.length));
      }
      // read may return fewer bytes than asked for, so the loop keeps reading until p reaches n.
      var read = is.read(buffer, p, buffer.length - p);
      // End of stream before n bytes arrived. The requested count n is appended to the message.
      if (read < 0) {
        char[] chars = new char[26];
        chars[9] = (char) (0x4df ^ 0x4b7);
        chars[6] = (char) (chars[9] ^ 7);
        chars[1] = (char) (chars[6] ^ 0);
        chars[4] = (char) (chars[9] ^ 0xd);
        chars[12] = (char) (chars[4] ^ 0x1c);
        chars[5] = (char) (chars[6] ^ 1);
        chars[0] = (char) (chars[4] ^ 0x2b);
        chars[3] = (char) (chars[12] ^ 0x59);
        chars[18] = (char) (chars[0] ^ 0x21);
        chars[21] = (char) (chars[18] ^ 0xa);
        chars[13] = (char) (chars[12] ^ 0xd);
        chars[14] = (char) (chars[4] ^ 0);
        chars[8] = (char) (chars[13] ^ 0x13);
        chars[17] = (char) (chars[6] ^ 0x1b);
        chars[16] = (char) (chars[21] ^ 0x45);
        chars[2] = (char) (chars[1] ^ 0x1b);
        chars[7] = (char) (chars[21] ^ 0x10);
        chars[10] = (char) (chars[9] ^ 0x48);
        chars[24] = (char) (chars[3] ^ 0x1a);
        chars[25] = (char) (chars[0] ^ 0x6e);
        chars[15] = (char) (chars[18] ^ 0x1c);
        chars[23] = (char) (chars[14] ^ 1);
        chars[20] = (char) (chars[18] ^ 0x1d);
        chars[11] = (char) (chars[12] ^ 0x1b);
        chars[19] = (char) (chars[16] ^ 0);
        chars[22] = (char) (chars[15] ^ 0x12);
        throw illegalState(new String(chars).intern() + n);
      }
      p += read;
    }
    // The loop exits only when p equals n, and buffer never grows past n, so exactly n bytes are
    // returned.
    return buffer;
  }

  /**
   * Returns rather than throws, so callers write throw illegalState(...) and the compiler sees
   * that the branch ends.
   */
  public static RuntimeException illegalState(String message) {
    return new IllegalStateException(message);
  }
}
