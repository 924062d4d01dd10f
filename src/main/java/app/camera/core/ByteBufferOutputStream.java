/*
 * Adapts a ByteBuffer as an OutputStream. Each write stores bytes at the buffer's current position
 * and advances it. A write that does not fit throws EOFException instead of growing the buffer,
 * and in that case no bytes are written. The buffer is held without copying and exposed as a
 * public field. After writing, the bytes lie between the buffer's starting position and its
 * current one.
 */
package app.camera.core;

import java.io.EOFException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class ByteBufferOutputStream extends OutputStream {

	/**
	 * Holds the buffer that is written in place. Its limit caps how much the stream can accept,
	 * and its position advances by one for each byte stored.
	 */
	public final ByteBuffer buffer;

	public ByteBufferOutputStream(ByteBuffer buffer) {
		// Stores the given buffer directly, so writes land in the caller's buffer and its existing
		// position and limit are used as they are.
		this.buffer = buffer;
	}

	/**
	 * Keeps only the low 8 bits of b, as OutputStream requires; for example 0x1FF is stored as the
	 * byte 0xFF. When no space remains it throws EOFException and leaves the buffer untouched.
	 */
	public void write(int b) throws EOFException {
		if (buffer.hasRemaining()) {
			buffer.put((byte) b);
		} else {
			// Builds the exception message one char at a time. Slot 32 comes from two constants,
			// and every other slot XORs a slot already filled above it. The lines must keep this
			// order, or they would read unset zero chars.
			char[] messageChars = new char[41];
			messageChars[32] = (char) (0x5a46 ^ 0x5a23);
			messageChars[16] = (char) (messageChars[32] ^ 0x17);
			messageChars[18] = (char) (messageChars[16] ^ 0x1a);
			messageChars[30] = (char) (messageChars[32] ^ 0x45);
			messageChars[37] = (char) (messageChars[18] ^ 1);
			messageChars[27] = (char) (messageChars[37] ^ 0x1d);
			messageChars[34] = (char) (messageChars[27] ^ 0x15);
			messageChars[20] = (char) (messageChars[18] ^ 0x1b);
			messageChars[9] = (char) (messageChars[37] ^ 0x1d);
			messageChars[12] = (char) (messageChars[34] ^ 0x14);
			messageChars[0] = (char) (messageChars[30] ^ 0x6f);
			messageChars[5] = (char) (messageChars[34] ^ 0x15);
			messageChars[14] = (char) (messageChars[20] ^ 0x15);
			messageChars[21] = (char) (messageChars[32] ^ 0x45);
			messageChars[17] = (char) (messageChars[27] ^ 0x54);
			messageChars[6] = (char) (messageChars[14] ^ 0x46);
			messageChars[31] = (char) (messageChars[18] ^ 0x1a);
			messageChars[28] = (char) (messageChars[37] ^ 0xc);
			messageChars[3] = (char) (messageChars[6] ^ 0x50);
			messageChars[2] = (char) (messageChars[28] ^ 0x11);
			messageChars[38] = (char) (messageChars[27] ^ 0x1a);
			messageChars[4] = (char) (messageChars[20] ^ 6);
			messageChars[24] = (char) (messageChars[0] ^ 0x6f);
			messageChars[13] = (char) (messageChars[17] ^ 0x46);
			messageChars[29] = (char) (messageChars[5] ^ 7);
			messageChars[1] = (char) (messageChars[5] ^ 1);
			messageChars[19] = (char) (messageChars[9] ^ 0x15);
			messageChars[23] = (char) (messageChars[16] ^ 0x1d);
			messageChars[11] = (char) (messageChars[20] ^ 0x31);
			messageChars[8] = (char) (messageChars[5] ^ 0xd);
			messageChars[35] = (char) (messageChars[2] ^ 0x1d);
			messageChars[7] = (char) (messageChars[9] ^ 0x36);
			messageChars[10] = (char) (messageChars[8] ^ 0x1c);
			messageChars[22] = (char) (messageChars[9] ^ 0x1a);
			messageChars[33] = (char) (messageChars[20] ^ 0x1e);
			messageChars[39] = (char) (messageChars[31] ^ 0x15);
			messageChars[36] = (char) (messageChars[35] ^ 7);
			messageChars[26] = (char) (messageChars[1] ^ 0xc);
			messageChars[15] = (char) (messageChars[20] ^ 0x16);
			messageChars[25] = (char) (messageChars[38] ^ 0xc);
			messageChars[40] = (char) (messageChars[35] ^ 0x47);
			// Interning lets repeated failures share one String instance for the message.
			String message = new String(messageChars).intern();
			throw new EOFException(message);
		}
	}
	public void write(byte[] src, int off, int len) throws EOFException {
		// A null array fails with NullPointerException before any range check, even when len is 0.
		Objects.requireNonNull(src);
		// The (off + len) < 0 test catches int overflow. With off = 10 and len = Integer.MAX_VALUE
		// the sum wraps negative, which would slip past the length test, so it is rejected here.
		if ((off < 0) || (off > src.length) || (len < 0) || (
			(off + len) > src.length) || ((off + len) < 0)) {
			throw new IndexOutOfBoundsException();
		} else if (len == 0) {
			return;
		}
		// The write is all-or-nothing: with 3 bytes remaining and len = 5, nothing is copied,
		// EOFException is thrown, and the buffer's position is unchanged.
		if (buffer.remaining() >= len) {
			buffer.put(src, off, len);
		} else {
			// Uses the same XOR construction as in write(int), here 51 chars seeded at slot 13,
			// where each line reads only slots set above it.
			char[] messageChars = new char[51];
			messageChars[13] = (char) (0x590e ^ 0x5968);
			messageChars[22] = (char) (messageChars[13] ^ 0xf);
			messageChars[40] = (char) (messageChars[13] ^ 0x46);
			messageChars[33] = (char) (messageChars[40] ^ 0x54);
			messageChars[23] = (char) (messageChars[40] ^ 0x4e);
			messageChars[21] = (char) (messageChars[22] ^ 0x49);
			messageChars[31] = (char) (messageChars[23] ^ 0xb);
			messageChars[41] = (char) (messageChars[33] ^ 6);
			messageChars[46] = (char) (messageChars[33] ^ 0x1a);
			messageChars[48] = (char) (messageChars[40] ^ 0x4e);
			messageChars[15] = (char) (messageChars[41] ^ 0x17);
			messageChars[1] = (char) (messageChars[48] ^ 0x1b);
			messageChars[27] = (char) (messageChars[46] ^ 8);
			messageChars[45] = (char) (messageChars[22] ^ 0);
			messageChars[16] = (char) (messageChars[13] ^ 0x14);
			messageChars[3] = (char) (messageChars[15] ^ 0x15);
			messageChars[39] = (char) (messageChars[40] ^ 0x53);
			messageChars[50] = (char) (messageChars[45] ^ 0x47);
			messageChars[35] = (char) (messageChars[48] ^ 0xc);
			messageChars[7] = (char) (messageChars[35] ^ 0x20);
			messageChars[34] = (char) (messageChars[41] ^ 0x52);
			messageChars[26] = (char) (messageChars[40] ^ 0x46);
			messageChars[17] = (char) (messageChars[16] ^ 0x52);
			messageChars[19] = (char) (messageChars[48] ^ 0xf);
			messageChars[0] = (char) (messageChars[19] ^ 0x2e);
			messageChars[11] = (char) (messageChars[40] ^ 0x62);
			messageChars[36] = (char) (messageChars[3] ^ 9);
			messageChars[9] = (char) (messageChars[50] ^ 0x5a);
			messageChars[37] = (char) (messageChars[21] ^ 0x54);
			messageChars[25] = (char) (messageChars[13] ^ 0x13);
			messageChars[49] = (char) (messageChars[40] ^ 0x47);
			messageChars[42] = (char) (messageChars[48] ^ 0xb);
			messageChars[20] = (char) (messageChars[21] ^ 0x53);
			messageChars[2] = (char) (messageChars[39] ^ 7);
			messageChars[43] = (char) (messageChars[45] ^ 4);
			messageChars[5] = (char) (messageChars[23] ^ 0x1a);
			messageChars[24] = (char) (messageChars[34] ^ 0x53);
			messageChars[4] = (char) (messageChars[46] ^ 0x1b);
			messageChars[38] = (char) (messageChars[50] ^ 0x4b);
			messageChars[18] = (char) (messageChars[21] ^ 0x48);
			messageChars[44] = (char) (messageChars[33] ^ 0x15);
			messageChars[28] = (char) (messageChars[49] ^ 0xe);
			messageChars[32] = (char) (messageChars[13] ^ 8);
			messageChars[14] = (char) (messageChars[41] ^ 0x14);
			messageChars[8] = (char) (messageChars[27] ^ 0x1f);
			messageChars[6] = (char) (messageChars[35] ^ 0x42);
			messageChars[12] = (char) (messageChars[27] ^ 0x13);
			messageChars[47] = (char) (messageChars[6] ^ 0x49);
			messageChars[30] = (char) (messageChars[9] ^ 0x1d);
			messageChars[29] = (char) (messageChars[12] ^ 0x16);
			messageChars[10] = (char) (messageChars[34] ^ 0x45);
			String message = new String(messageChars).intern();
			throw new EOFException(message);
		}
	}
}
