/*
 * Identifies a certificate by a hash of the 25 bytes passed to the constructor, and compares it
 * with any zzaa peer. Subclasses supply the full byte array through getCertificateBytes. zzd wraps
 * that array in an ObjectWrapper, and equals unwraps the same kind of wrapper from the other
 * object. Equality first compares the cheap hash from zzc and only then the full arrays. A
 * RemoteException during that comparison is logged and counts as not equal.
 */
package app.playservices;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzaa;
import com.google.android.gms.common.internal.zzz;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import io.sentry.android.core.n1_2;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateWrapper
		extends zzz
{
	/**
	 * Serves as hashCode, zzc and the first filter in equals, so two objects with identical full
	 * bytes still compare unequal if their hashed 25-byte inputs differ.
	 */
	public final int contentHash;

	/**
	 * Any other length makes checkArgument throw IllegalArgumentException, and a null array fails
	 * on the length read.
	 */
	public CertificateWrapper(final byte[] bytes)
	{
		// Exactly 25 bytes are expected; their hash identifies the certificate.
		Preconditions.checkArgument(bytes.length == 25);
		// Computed once; the array itself is not kept, so later writes to it never change the
		// hash.
		contentHash = Arrays.hashCode(bytes);
	}

	@SuppressWarnings("CharsetObjectCanBeUsed")
	public static byte[] toBytes(final String source)
	{
		try {
			// Elements are filled in dependency order: element 4 comes from two constants and
			// every later XOR reads only elements already set, so reordering these lines would
			// read zero chars.
			final char[] charsetChars = new char[10];
			charsetChars[4] = (char) (0x2399 ^ 0x23a1);
			charsetChars[7] = (char) (charsetChars[4] ^ 1);
			charsetChars[5] = (char) (charsetChars[7] ^ 1);
			charsetChars[8] = (char) (charsetChars[4] ^ 0x15);
			charsetChars[2] = (char) (charsetChars[4] ^ 0x77);
			charsetChars[0] = (char) (charsetChars[5] ^ 0x71);
			charsetChars[3] = (char) (charsetChars[2] ^ 0x62);
			charsetChars[9] = (char) (charsetChars[3] ^ 0x1c);
			charsetChars[6] = (char) (charsetChars[0] ^ 0x7c);
			charsetChars[1] = (char) (charsetChars[9] ^ 0x62);
			return source.getBytes(new String(charsetChars).intern());
		}
		catch(final UnsupportedEncodingException impossible) {
			// An unsupported charset is treated as impossible and surfaces as an AssertionError,
			// not a checked exception.
			throw new AssertionError(impossible);
		}
	}

	/**
	 * Returns the full array that equals compares and zzd wraps; each subclass decides whether it
	 * is stored or computed.
	 */
	public abstract byte[] getCertificateBytes();

	@Override
	public final boolean equals(final Object other)
	{
		// Only zzaa peers can match, so a raw byte array or any other type returns false below.
		if(other != null && other instanceof zzaa) {
			try {
				final zzaa certificate = (zzaa) other;
				// A hash mismatch rejects before the other side's bytes are unwrapped and
				// compared.
				if(certificate.zzc() != contentHash)
					return false;
				final IObjectWrapper wrapper = certificate.zzd();
				// A peer that offers no wrapper is never equal.
				if(wrapper == null)
					return false;
				final byte[] otherBytes = (byte[]) ObjectWrapper.unwrap(wrapper);
				// Arrays.equals checks length and then each byte, so a peer whose prefix hash
				// matches but whose full array differs still returns false.
				return Arrays.equals(
						getCertificateBytes(),
						otherBytes
				);
			}
			catch(final RemoteException impossible) {
				// The log tag is built the same way as the charset name, seeded at element 10,
				// with each step reading only elements already set.
				final char[] tagChars = new char[18];
				tagChars[10] = (char) (0x6a17 ^ 0x6a7e);
				tagChars[9] = (char) (tagChars[10] ^ 0x1d);
				tagChars[4] = (char) (tagChars[10] ^ 5);
				tagChars[3] = (char) (tagChars[4] ^ 0xb);
				tagChars[6] = (char) (tagChars[4] ^ 0x2f);
				tagChars[16] = (char) (tagChars[9] ^ 0x11);
				tagChars[15] = (char) (tagChars[16] ^ 0x11);
				tagChars[11] = (char) (tagChars[16] ^ 3);
				tagChars[17] = (char) (tagChars[6] ^ 0x30);
				tagChars[7] = (char) (tagChars[15] ^ 0x11);
				tagChars[0] = (char) (tagChars[9] ^ 0x33);
				tagChars[14] = (char) (tagChars[11] ^ 7);
				tagChars[1] = (char) (tagChars[0] ^ 0x28);
				tagChars[5] = (char) (tagChars[10] ^ 0xc);
				tagChars[13] = (char) (tagChars[9] ^ 0x17);
				tagChars[2] = (char) (tagChars[16] ^ 0xa);
				tagChars[8] = (char) (tagChars[1] ^ 0x1d);
				tagChars[12] = (char) (tagChars[14] ^ 8);
				final String tag = new String(tagChars).intern();
				// The log message is assembled the same way, seeded at element 15.
				final char[] messageChars = new char[45];
				messageChars[15] = (char) (0x774 ^ 0x71b);
				messageChars[40] = (char) (messageChars[15] ^ 0xa);
				messageChars[5] = (char) (messageChars[15] ^ 0xb);
				messageChars[12] = (char) (messageChars[40] ^ 0x11);
				messageChars[1] = (char) (messageChars[5] ^ 5);
				messageChars[6] = (char) (messageChars[40] ^ 0x45);
				messageChars[43] = (char) (messageChars[15] ^ 0x1b);
				messageChars[36] = (char) (messageChars[12] ^ 0x1b);
				messageChars[39] = (char) (messageChars[43] ^ 6);
				messageChars[19] = (char) (messageChars[36] ^ 0xa);
				messageChars[26] = (char) (messageChars[40] ^ 3);
				messageChars[9] = (char) (messageChars[1] ^ 0x41);
				messageChars[2] = (char) (messageChars[19] ^ 0xc);
				messageChars[35] = (char) (messageChars[36] ^ 0x1d);
				messageChars[28] = (char) (messageChars[40] ^ 6);
				messageChars[3] = (char) (messageChars[43] ^ 0x18);
				messageChars[38] = (char) (messageChars[1] ^ 0x41);
				messageChars[23] = (char) (messageChars[5] ^ 0x16);
				messageChars[37] = (char) (messageChars[6] ^ 0x4d);
				messageChars[8] = (char) (messageChars[9] ^ 0x4f);
				messageChars[22] = (char) (messageChars[35] ^ 0x17);
				messageChars[7] = (char) (messageChars[1] ^ 0x15);
				messageChars[14] = (char) (messageChars[39] ^ 0x35);
				messageChars[25] = (char) (messageChars[7] ^ 0x1d);
				messageChars[34] = (char) (messageChars[7] ^ 0x12);
				messageChars[32] = (char) (messageChars[23] ^ 1);
				messageChars[18] = (char) (messageChars[2] ^ 5);
				messageChars[44] = (char) (messageChars[18] ^ 9);
				messageChars[41] = (char) (messageChars[44] ^ 8);
				messageChars[27] = (char) (messageChars[7] ^ 0x1d);
				messageChars[10] = (char) (messageChars[39] ^ 0x15);
				messageChars[42] = (char) (messageChars[9] ^ 0x4f);
				messageChars[13] = (char) (messageChars[32] ^ 0x53);
				messageChars[11] = (char) (messageChars[34] ^ 3);
				messageChars[0] = (char) (messageChars[2] ^ 0x2f);
				messageChars[29] = (char) (messageChars[11] ^ 4);
				messageChars[17] = (char) (messageChars[15] ^ 8);
				messageChars[31] = (char) (messageChars[15] ^ 0xa);
				messageChars[20] = (char) (messageChars[17] ^ 0x47);
				messageChars[16] = (char) (messageChars[6] ^ 0x4f);
				messageChars[30] = (char) (messageChars[31] ^ 0x11);
				messageChars[24] = (char) (messageChars[34] ^ 0x12);
				messageChars[33] = (char) (messageChars[31] ^ 0x45);
				messageChars[21] = (char) (messageChars[14] ^ 0x24);
				messageChars[4] = (char) (messageChars[14] ^ 0x22);
				// Passes tag, message and the exception to n1_2.e, then falls through to return
				// false.
				n1_2.e(
						tag,
						new String(messageChars).intern(),
						impossible
				);
			}
		}
		// Reached for non-zzaa input and after a logged RemoteException.
		return false;
	}

	@Override
	public final int hashCode()
	{
		// Consistent with equals: a true result requires the peer's zzc to equal contentHash, and
		// for wrappers zzc is contentHash.
		return contentHash;
	}

	@Override
	public final int zzc()
	{
		// Exposes the same hash to peers so that their equals can run the cheap check first.
		return contentHash;
	}

	@Override
	public final IObjectWrapper zzd()
	{
		// Wraps on every call; for LazyCertificate this can trigger computeBytes.
		return ObjectWrapper.wrap(getCertificateBytes());
	}
}
