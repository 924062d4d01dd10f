/*
 * Immutable float rectangle behind the RectBase interface. The four coordinates are stored as
 * given, with no ordering enforced between left and right or between top and bottom. Equality
 * accepts any RectBase and compares the raw bit patterns of its four coordinates, and hashCode
 * mixes those same bits so the two stay consistent. toString assembles its labels from chars
 * computed at run time and places the coordinates between them.
 */
package app.camera.core;

public final class FloatRect extends RectBase {

	public final float left;
	public final float top;
	public final float right;
	public final float bottom;

	/**
	 * Stores the values unchecked, so NaN, infinities and inverted edges such as left > right are
	 * all accepted.
	 */
	public FloatRect(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	public float top() {
		return top;
	}

	@Override
	public float right() {
		return right;
	}

	@Override
	public float left() {
		return left;
	}

	@Override
	public float bottom() {
		return bottom;
	}

	/**
	 * Compares through the other object's accessors, so any RectBase subclass with the same four
	 * coordinates counts as equal.
	 */
	@Override
	public boolean equals(Object __o) {
		if (__o == this) return true;
		if (__o instanceof RectBase) {
			RectBase __other = (RectBase) __o;
			// Using floatToIntBits means NaN equals NaN, while 0.0f and -0.0f differ. For example,
			// two rectangles that differ only by a left of 0.0f versus -0.0f are not equal.
			return Float.floatToIntBits(left) == Float.floatToIntBits( __other.left() )
				&& Float.floatToIntBits(top) == Float.floatToIntBits( __other.top() )
				&& Float.floatToIntBits(right) == Float.floatToIntBits( __other.right() )
				&& Float.floatToIntBits(bottom) == Float.floatToIntBits( __other.bottom() )
			;
		}
		return false;
	}

	/**
	 * Folds the coordinates in order left, top, right, bottom. Each step XORs the running value
	 * with the next coordinate's bits and multiplies by 1000003, wrapping on int overflow. The
	 * final XOR with bottom comes after the last multiply, because * binds tighter than ^. For a
	 * rectangle of four 0.0f values every XOR adds nothing, so the result is 1000003 to the fourth
	 * power, truncated to int.
	 */
	@Override
	public int hashCode() {
		return (((((Float.floatToIntBits(left) ^ 1000003) * 1000003)
				^ Float.floatToIntBits( top ))
			* 1000003
			)
			^ Float.floatToIntBits( right ))
					* 1000003
			 ^ Float.floatToIntBits( bottom )
	;
	}

	@Override
	public String toString() {
		// Fills the 29-char head label by XOR. Slot 2 comes from two constants, and every later
		// slot comes from a slot already assigned, so these lines must stay in this order.
		char[] headChars = new char[29];
		headChars[2] = (char) (0xffff82d9 ^ 0xffff82b4);
		headChars[6] = (char) (headChars[2] ^ 0xf);
		headChars[26] = (char) (headChars[6] ^ 0xb);
		headChars[8] = (char) (headChars[2] ^ 8);
		headChars[28] = (char) (headChars[2] ^ 0x50);
		headChars[25] = (char) (headChars[6] ^ 0x16);
		headChars[15] = (char) (headChars[6] ^ 3);
		headChars[4] = (char) (headChars[28] ^ 0x49);
		headChars[18] = (char) (headChars[26] ^ 0x12);
		headChars[16] = (char) (headChars[6] ^ 0x16);
		headChars[27] = (char) (headChars[28] ^ 0x52);
		headChars[10] = (char) (headChars[16] ^ 0x1b);
		headChars[11] = (char) (headChars[6] ^ 0xd);
		headChars[12] = (char) (headChars[25] ^ 0x19);
		headChars[20] = (char) (headChars[25] ^ 0x1b);
		headChars[3] = (char) (headChars[16] ^ 1);
		headChars[9] = (char) (headChars[12] ^ 0x37);
		headChars[0] = (char) (headChars[27] ^ 0x26);
		headChars[13] = (char) (headChars[27] ^ 0x3c);
		headChars[14] = (char) (headChars[6] ^ 0x16);
		headChars[21] = (char) (headChars[6] ^ 0xd);
		headChars[19] = (char) (headChars[10] ^ 0x15);
		headChars[22] = (char) (headChars[8] ^ 8);
		headChars[23] = (char) (headChars[9] ^ 8);
		headChars[24] = (char) (headChars[6] ^ 3);
		headChars[17] = (char) (headChars[6] ^ 7);
		headChars[5] = (char) (headChars[2] ^ 0xc);
		headChars[7] = (char) (headChars[23] ^ 0x3e);
		headChars[1] = (char) (headChars[9] ^ 0x37);
		String head = new String(headChars).intern();

		// Fills the 15-char label placed between left and top, seeded at slot 2 and built the same
		// way.
		char[] afterLeftChars = new char[15];
		afterLeftChars[2] = (char) (0x5f0f ^ 0x5f62);
		afterLeftChars[9] = (char) (afterLeftChars[2] ^ 0x3f);
		afterLeftChars[0] = (char) (afterLeftChars[9] ^ 0x7e);
		afterLeftChars[1] = (char) (afterLeftChars[9] ^ 0x72);
		afterLeftChars[7] = (char) (afterLeftChars[9] ^ 0x3d);
		afterLeftChars[13] = (char) (afterLeftChars[1] ^ 0x4f);
		afterLeftChars[12] = (char) (afterLeftChars[1] ^ 0x49);
		afterLeftChars[4] = (char) (afterLeftChars[7] ^ 0x17);
		afterLeftChars[14] = (char) (afterLeftChars[2] ^ 0x50);
		afterLeftChars[10] = (char) (afterLeftChars[14] ^ 0x5c);
		afterLeftChars[3] = (char) (afterLeftChars[14] ^ 0x5c);
		afterLeftChars[6] = (char) (afterLeftChars[3] ^ 0xe);
		afterLeftChars[8] = (char) (afterLeftChars[9] ^ 0x3f);
		afterLeftChars[11] = (char) (afterLeftChars[10] ^ 0x15);
		afterLeftChars[5] = (char) (afterLeftChars[14] ^ 0x67);
		String afterLeft = new String(afterLeftChars).intern();

		// Fills the 15-char label placed between top and right, seeded at slot 4.
		char[] afterTopChars = new char[15];
		afterTopChars[4] = (char) (0x662d ^ 0x6643);
		afterTopChars[11] = (char) (afterTopChars[4] ^ 0x1a);
		afterTopChars[12] = (char) (afterTopChars[4] ^ 7);
		afterTopChars[8] = (char) (afterTopChars[4] ^ 3);
		afterTopChars[1] = (char) (afterTopChars[4] ^ 0x4e);
		afterTopChars[9] = (char) (afterTopChars[12] ^ 0x3b);
		afterTopChars[0] = (char) (afterTopChars[4] ^ 0x42);
		afterTopChars[7] = (char) (afterTopChars[12] ^ 6);
		afterTopChars[3] = (char) (afterTopChars[8] ^ 4);
		afterTopChars[14] = (char) (afterTopChars[11] ^ 0x49);
		afterTopChars[2] = (char) (afterTopChars[11] ^ 0x19);
		afterTopChars[10] = (char) (afterTopChars[0] ^ 0x4d);
		afterTopChars[13] = (char) (afterTopChars[12] ^ 6);
		afterTopChars[5] = (char) (afterTopChars[11] ^ 0x2e);
		afterTopChars[6] = (char) (afterTopChars[1] ^ 0x4f);
		String afterTop = new String(afterTopChars).intern();

		// Fills the 13-char label placed between right and bottom, seeded at slot 1.
		char[] afterRightChars = new char[13];
		afterRightChars[1] = (char) (0x7517 ^ 0x7537);
		afterRightChars[3] = (char) (afterRightChars[1] ^ 0x49);
		afterRightChars[12] = (char) (afterRightChars[1] ^ 0x1d);
		afterRightChars[5] = (char) (afterRightChars[1] ^ 0x45);
		afterRightChars[0] = (char) (afterRightChars[5] ^ 0x49);
		afterRightChars[4] = (char) (afterRightChars[5] ^ 0xb);
		afterRightChars[11] = (char) (afterRightChars[12] ^ 0x50);
		afterRightChars[9] = (char) (afterRightChars[4] ^ 1);
		afterRightChars[8] = (char) (afterRightChars[11] ^ 0x37);
		afterRightChars[6] = (char) (afterRightChars[4] ^ 0xf);
		afterRightChars[10] = (char) (afterRightChars[3] ^ 6);
		afterRightChars[2] = (char) (afterRightChars[10] ^ 3);
		afterRightChars[7] = (char) (afterRightChars[10] ^ 0x1d);
		String afterRight = new String(afterRightChars).intern();

		// Produces the single closing char from one XOR of two constants.
		char[] tailChars = {(char) (0xffffc399 ^ 0xffffc3e4)};
		// The float coordinates are appended through string concatenation, which formats each one
		// as Float.toString does.
		return head + left + afterLeft + top + afterTop + right + afterRight + bottom + new String(tailChars).intern();
	}
}
