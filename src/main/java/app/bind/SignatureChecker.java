/*
 * Checks that an installed package, named by a string rebuilt at run time from an integer seed, is
 * enabled and signed with an accepted certificate. getVersionCode and isAppValid each look up
 * their package through PackageManager with GET_SIGNATURES and reject a missing or disabled
 * package. Both then pass the signature array to matchesSignatures, which digests each signature
 * with DigestUtil and compares the result against reference strings. Every string literal is
 * rebuilt by XOR chains over char arrays: the logger tag once at class load, the others on each
 * call. The shared reporter only reports an absent signature list.
 */
package app.bind;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

/**
 * Only static members are declared, so the abstract modifier just keeps the class from being
 * instantiated.
 */
abstract public class SignatureChecker {
	/**
	 * Shared by every caller, and set once in the static initializer before any method of the
	 * class can run.
	 */
	public static final TaggedLogger reporter;

	static {
		// Each slot is written once, and each statement reads only slots set above it, starting
		// from the single constant pair on the first assignment. Reordering these lines would read
		// a slot still holding '\0' and change the tag.
		char[] tag = new char[25];
		tag[7] = (char) (0x1e95 ^ 0x1eec);
		tag[11] = (char) (tag[7] ^ 0x10);
		tag[18] = (char) (tag[11] ^ 6);
		tag[24] = (char) (tag[18] ^ 0x1c);
		tag[16] = (char) (tag[11] ^ 0x1d);
		tag[12] = (char) (tag[24] ^ 0x15);
		tag[15] = (char) (tag[11] ^ 8);
		tag[17] = (char) (tag[12] ^ 0xf);
		tag[8] = (char) (tag[24] ^ 0x25);
		tag[20] = (char) (tag[24] ^ 0x26);
		tag[1] = (char) (tag[17] ^ 1);
		tag[6] = (char) (tag[11] ^ 2);
		tag[9] = (char) (tag[18] ^ 0xa);
		tag[5] = (char) (tag[8] ^ 0x25);
		tag[0] = (char) (tag[18] ^ 0x3f);
		tag[13] = (char) (tag[9] ^ 0xc);
		tag[19] = (char) (tag[8] ^ 0x38);
		tag[3] = (char) (tag[7] ^ 0x17);
		tag[22] = (char) (tag[16] ^ 0x1d);
		tag[2] = (char) (tag[11] ^ 6);
		tag[10] = (char) (tag[16] ^ 6);
		tag[23] = (char) (tag[24] ^ 0x1f);
		tag[14] = (char) (tag[19] ^ 0xd);
		tag[4] = (char) (tag[19] ^ 0xb);
		tag[21] = (char) (tag[23] ^ 0x18);
		// The tag is fixed for the life of the class, so all warnings from this class go out under
		// the same tag.
		reporter = new TaggedLogger(new String(tag).intern());
	}

	/**
	 * Returns the version code of the checked package, or 0 when it is not installed, has no
	 * application info, is disabled or carries no accepted signature. A caller therefore cannot
	 * tell "absent" from "present but rejected"; both read as 0.
	 */
	public static int getVersionCode(Context context) {
		PackageInfo pkg;
		try {
			// The package name comes from decodeChars with a computed seed. The seed sets every
			// character of the name, so changing either constant names a different package.
			pkg = context.getPackageManager().getPackageInfo(new String(decodeChars((0x2807ad91 ^ 0x7f1d76e4) + 17)).intern(), PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			// A package that is not installed is treated like one that fails the checks, rather
			// than letting the exception reach the caller.
			return 0;
		}

		// The null test comes first so that reading enabled cannot throw. The signature check runs
		// last, because it is the most costly.
		if (pkg.applicationInfo == null || !pkg.applicationInfo.enabled || !matchesSignatures(pkg.signatures)) {
			return 0;
		}

		// This is reached only after all three checks pass.
		return pkg.versionCode;
	}

	/**
	 * Same acceptance rules as getVersionCode, but reports a boolean. It checks the enabled flag
	 * through getApplicationInfo before paying for the signature lookup.
	 */
	public static boolean isAppValid(Context context) {
		// Built from decodeNames, a separate decoder with its own seed from the one getVersionCode
		// uses.
		String packageName = new String(decodeNames(2037731832 - 20155846 - 20)).intern();
		Signature[] signatures;
		try {
			// Both PackageManager calls throw NameNotFoundException for an absent package, so one
			// catch covers either lookup.
			if (!context.getPackageManager().getApplicationInfo(packageName, 0).enabled) {
				return false;
			}
			// This is a second lookup of the same package, made only when the first showed it
			// enabled.
			signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}

		// A null or empty array also ends here as false, after matchesSignatures logs a warning.
		if (!matchesSignatures(signatures)) {
			return false;
		}
		return true;
	}

	/**
	 * Returns true as soon as any signature's digest equals an accepted reference; later
	 * signatures are then not examined. A null or empty array logs a warning and returns false. A
	 * non-empty array with no match returns false without logging.
	 */
	public static boolean matchesSignatures(Signature[] signatures) {
		if (signatures != null && signatures.length != 0) {
			for (int i = 0, total = signatures.length; i < total; i++) {
				// Each signature is digested from its raw certificate bytes. The comparisons below
				// are exact string equality on this DigestUtil output.
				String signature = DigestUtil.digestBase64(signatures[i].toByteArray());
				// The first reference is rebuilt on every loop pass with the same XOR chain, so
				// its value does not depend on i.
				char[] firstDigest = new char[43];
				firstDigest[4] = (char) (0xffffe788 ^ 0xffffe7df);
				firstDigest[13] = (char) (firstDigest[4] ^ 0x60);
				firstDigest[6] = (char) (firstDigest[13] ^ 0x72);
				firstDigest[14] = (char) (firstDigest[4] ^ 2);
				firstDigest[41] = (char) (firstDigest[13] ^ 3);
				firstDigest[8] = (char) (firstDigest[4] ^ 0x1d);
				firstDigest[27] = (char) (firstDigest[4] ^ 0x67);
				firstDigest[26] = (char) (firstDigest[4] ^ 0x62);
				firstDigest[24] = (char) (firstDigest[13] ^ 0x1a);
				firstDigest[42] = (char) (firstDigest[6] ^ 8);
				firstDigest[29] = (char) (firstDigest[41] ^ 0x50);
				firstDigest[20] = (char) (firstDigest[24] ^ 0x61);
				firstDigest[34] = (char) (firstDigest[4] ^ 0x14);
				firstDigest[15] = (char) (firstDigest[4] ^ 0x2d);
				firstDigest[18] = (char) (firstDigest[27] ^ 0x59);
				firstDigest[30] = (char) (firstDigest[4] ^ 0x7a);
				firstDigest[22] = (char) (firstDigest[27] ^ 4);
				firstDigest[28] = (char) (firstDigest[6] ^ 0);
				firstDigest[12] = (char) (firstDigest[20] ^ 0x3b);
				firstDigest[25] = (char) (firstDigest[34] ^ 0xc);
				firstDigest[19] = (char) (firstDigest[18] ^ 0x31);
				firstDigest[37] = (char) (firstDigest[6] ^ 0x3c);
				firstDigest[38] = (char) (firstDigest[15] ^ 0x4b);
				firstDigest[33] = (char) (firstDigest[26] ^ 0x7c);
				firstDigest[35] = (char) (firstDigest[18] ^ 0x1d);
				firstDigest[32] = (char) (firstDigest[18] ^ 0x2b);
				firstDigest[11] = (char) (firstDigest[14] ^ 0x39);
				firstDigest[31] = (char) (firstDigest[19] ^ 0xa);
				firstDigest[40] = (char) (firstDigest[27] ^ 2);
				firstDigest[16] = (char) (firstDigest[32] ^ 0x10);
				firstDigest[5] = (char) (firstDigest[15] ^ 0x4a);
				firstDigest[39] = (char) (firstDigest[38] ^ 0x56);
				firstDigest[10] = (char) (firstDigest[32] ^ 0x31);
				firstDigest[21] = (char) (firstDigest[33] ^ 0x7f);
				firstDigest[9] = (char) (firstDigest[40] ^ 0x51);
				firstDigest[0] = (char) (firstDigest[25] ^ 0x77);
				firstDigest[3] = (char) (firstDigest[37] ^ 0xa);
				firstDigest[36] = (char) (firstDigest[11] ^ 0xd);
				firstDigest[1] = (char) (firstDigest[14] ^ 5);
				firstDigest[7] = (char) (firstDigest[40] ^ 0x62);
				firstDigest[2] = (char) (firstDigest[15] ^ 0x4b);
				firstDigest[17] = (char) (firstDigest[6] ^ 0x36);
				firstDigest[23] = (char) (firstDigest[21] ^ 0x41);
				// A match here is accepted on any build, before the build-tag gate below is
				// checked.
				if (new String(firstDigest).intern().equals(signature)) {
					return true;
				}

				// the second digest is only accepted on builds whose tags contain one of two markers
				char[] firstTag = new char[8];
				firstTag[4] = (char) (0xffffeed4 ^ 0xffffeebf);
				firstTag[7] = (char) (firstTag[4] ^ 0x18);
				firstTag[6] = (char) (firstTag[4] ^ 0x12);
				firstTag[0] = (char) (firstTag[7] ^ 0x17);
				firstTag[1] = (char) (firstTag[7] ^ 0x16);
				firstTag[2] = (char) (firstTag[0] ^ 0x12);
				firstTag[5] = (char) (firstTag[4] ^ 0xe);
				firstTag[3] = (char) (firstTag[2] ^ 0x5b);
				// Build.TAGS is tested by substring containment, so a marker anywhere in the tag
				// list counts.
				if (!Build.TAGS.contains(new String(firstTag).intern())) {
					// This branch is reached only when the first marker is absent, so both markers
					// are tried before this signature is given up on.
					char[] secondTag = new char[9];
					secondTag[0] = (char) (0x682f ^ 0x685b);
					secondTag[6] = (char) (secondTag[0] ^ 0x11);
					secondTag[8] = (char) (secondTag[0] ^ 7);
					secondTag[2] = (char) (secondTag[0] ^ 7);
					secondTag[5] = (char) (secondTag[6] ^ 0xe);
					secondTag[1] = (char) (secondTag[2] ^ 0x16);
					secondTag[3] = (char) (secondTag[6] ^ 0x11);
					secondTag[4] = (char) (secondTag[0] ^ 0x59);
					secondTag[7] = (char) (secondTag[1] ^ 0x1c);
					if (!Build.TAGS.contains(new String(secondTag).intern())) {
						// Neither marker is present, so the second reference is never consulted
						// for this signature and the loop moves to the next one.
						continue;
					}
				}

				// Rebuilt per signature, like the first reference, and compared only on builds
				// that passed the marker check.
				char[] secondDigest = new char[43];
				secondDigest[7] = (char) (0xffffe675 ^ 0xffffe646);
				secondDigest[0] = (char) (secondDigest[7] ^ 0x74);
				secondDigest[34] = (char) (secondDigest[0] ^ 0x15);
				secondDigest[41] = (char) (secondDigest[0] ^ 0x20);
				secondDigest[15] = (char) (secondDigest[7] ^ 0x55);
				secondDigest[10] = (char) (secondDigest[7] ^ 0x5e);
				secondDigest[11] = (char) (secondDigest[7] ^ 0x5f);
				secondDigest[2] = (char) (secondDigest[34] ^ 5);
				secondDigest[40] = (char) (secondDigest[2] ^ 0x7a);
				secondDigest[42] = (char) (secondDigest[11] ^ 0x2d);
				secondDigest[12] = (char) (secondDigest[34] ^ 0x61);
				secondDigest[38] = (char) (secondDigest[41] ^ 0);
				secondDigest[36] = (char) (secondDigest[10] ^ 0x59);
				secondDigest[17] = (char) (secondDigest[11] ^ 1);
				secondDigest[8] = (char) (secondDigest[42] ^ 0x37);
				secondDigest[33] = (char) (secondDigest[42] ^ 0x13);
				secondDigest[21] = (char) (secondDigest[10] ^ 0x18);
				secondDigest[23] = (char) (secondDigest[7] ^ 0x71);
				secondDigest[27] = (char) (secondDigest[40] ^ 0x6f);
				secondDigest[18] = (char) (secondDigest[7] ^ 0x60);
				secondDigest[19] = (char) (secondDigest[33] ^ 0x3f);
				secondDigest[9] = (char) (secondDigest[33] ^ 0x1b);
				secondDigest[13] = (char) (secondDigest[8] ^ 0x29);
				secondDigest[20] = (char) (secondDigest[7] ^ 0x4a);
				secondDigest[28] = (char) (secondDigest[19] ^ 0x5d);
				secondDigest[14] = (char) (secondDigest[20] ^ 0x34);
				secondDigest[4] = (char) (secondDigest[14] ^ 0x75);
				secondDigest[30] = (char) (secondDigest[41] ^ 0x30);
				secondDigest[16] = (char) (secondDigest[9] ^ 0x27);
				secondDigest[3] = (char) (secondDigest[34] ^ 0x2b);
				secondDigest[5] = (char) (secondDigest[21] ^ 0x2d);
				secondDigest[39] = (char) (secondDigest[40] ^ 0x5c);
				secondDigest[29] = (char) (secondDigest[42] ^ 0x25);
				secondDigest[32] = (char) (secondDigest[40] ^ 0x65);
				secondDigest[31] = (char) (secondDigest[4] ^ 0x5a);
				secondDigest[1] = (char) (secondDigest[34] ^ 0xa);
				secondDigest[35] = (char) (secondDigest[40] ^ 0x72);
				secondDigest[24] = (char) (secondDigest[14] ^ 0x3d);
				secondDigest[22] = (char) (secondDigest[38] ^ 0x2c);
				secondDigest[37] = (char) (secondDigest[10] ^ 0xe);
				secondDigest[26] = (char) (secondDigest[4] ^ 0xb);
				secondDigest[25] = (char) (secondDigest[37] ^ 0x37);
				secondDigest[6] = (char) (secondDigest[24] ^ 0x36);
				if (new String(secondDigest).intern().equals(signature)) {
					return true;
				}
			}
		} else {
			// This path runs only for a null or zero-length array. Its warning text is rebuilt by
			// the same per-slot XOR chain as the other strings.
			char[] message = new char[80];
			message[45] = (char) (0xffffd381 ^ 0xffffd3ed);
			message[57] = (char) (message[45] ^ 7);
			message[31] = (char) (message[45] ^ 0x41);
			message[77] = (char) (message[31] ^ 0x4b);
			message[43] = (char) (message[31] ^ 0x5e);
			message[73] = (char) (message[43] ^ 5);
			message[68] = (char) (message[43] ^ 0x53);
			message[9] = (char) (message[68] ^ 0x50);
			message[1] = (char) (message[73] ^ 0x1e);
			message[27] = (char) (message[68] ^ 0x4e);
			message[44] = (char) (message[77] ^ 3);
			message[46] = (char) (message[43] ^ 0x15);
			message[20] = (char) (message[73] ^ 0x18);
			message[14] = (char) (message[1] ^ 0xf);
			message[35] = (char) (message[77] ^ 9);
			message[53] = (char) (message[44] ^ 0x45);
			message[71] = (char) (message[35] ^ 0x1b);
			message[66] = (char) (message[43] ^ 0x1f);
			message[63] = (char) (message[66] ^ 0x2f);
			message[5] = (char) (message[73] ^ 5);
			message[28] = (char) (message[31] ^ 0x48);
			message[56] = (char) (message[9] ^ 0x13);
			message[38] = (char) (message[44] ^ 0xc);
			message[32] = (char) (message[38] ^ 0x44);
			message[42] = (char) (message[57] ^ 0x4b);
			message[50] = (char) (message[20] ^ 7);
			message[72] = (char) (message[14] ^ 0x47);
			message[26] = (char) (message[5] ^ 0x14);
			message[76] = (char) (message[56] ^ 0xa);
			message[79] = (char) (message[63] ^ 0x6d);
			message[51] = (char) (message[35] ^ 3);
			message[60] = (char) (message[46] ^ 3);
			message[75] = (char) (message[14] ^ 0x15);
			message[2] = (char) (message[75] ^ 0x1d);
			message[61] = (char) (message[56] ^ 0x4d);
			message[25] = (char) (message[77] ^ 0xf);
			message[58] = (char) (message[79] ^ 0x4f);
			message[37] = (char) (message[35] ^ 0x1c);
			message[19] = (char) (message[60] ^ 0x45);
			message[18] = (char) (message[63] ^ 0x30);
			message[4] = (char) (message[50] ^ 0xc);
			message[24] = (char) (message[19] ^ 0x53);
			message[48] = (char) (message[42] ^ 0x42);
			message[22] = (char) (message[26] ^ 0x13);
			message[29] = (char) (message[31] ^ 0x49);
			message[15] = (char) (message[72] ^ 0x45);
			message[70] = (char) (message[50] ^ 6);
			message[47] = (char) (message[48] ^ 0x4f);
			message[67] = (char) (message[2] ^ 0xb);
			message[12] = (char) (message[68] ^ 0x4b);
			message[36] = (char) (message[31] ^ 0x5e);
			message[59] = (char) (message[56] ^ 4);
			message[49] = (char) (message[26] ^ 0x12);
			message[64] = (char) (message[29] ^ 0xb);
			message[7] = (char) (message[47] ^ 0x54);
			message[65] = (char) (message[68] ^ 0x55);
			message[39] = (char) (message[24] ^ 0x11);
			message[13] = (char) (message[56] ^ 2);
			message[74] = (char) (message[47] ^ 0x48);
			message[30] = (char) (message[50] ^ 0x49);
			message[40] = (char) (message[20] ^ 2);
			message[6] = (char) (message[2] ^ 4);
			message[11] = (char) (message[44] ^ 6);
			message[3] = (char) (message[38] ^ 7);
			message[23] = (char) (message[71] ^ 0x54);
			message[69] = (char) (message[20] ^ 0);
			message[78] = (char) (message[3] ^ 0x17);
			message[10] = (char) (message[45] ^ 0xd);
			message[17] = (char) (message[59] ^ 0xe);
			message[0] = (char) (message[57] ^ 0x3b);
			message[52] = (char) (message[31] ^ 0x59);
			message[55] = (char) (message[42] ^ 0x41);
			message[8] = (char) (message[69] ^ 0x4e);
			message[34] = (char) (message[7] ^ 9);
			message[33] = (char) (message[40] ^ 0x4c);
			message[62] = (char) (message[39] ^ 0x42);
			message[21] = (char) (message[28] ^ 0xa);
			message[54] = (char) (message[1] ^ 0x18);
			message[41] = (char) (message[6] ^ 0x12);
			message[16] = (char) (message[12] ^ 0x4b);
			// The empty Object array passes no format arguments with the message.
			reporter.warn(new String(message).intern(), new Object[0]);
			// This returns inside the else branch; the trailing return below serves the loop case
			// with no match.
			return false;
		}
		// The loop ran through every signature without a match.
		return false;
	}

	/**
	 * Every slot ends up equal to data[10] XOR a fixed constant, and data[10] is a constant XOR i.
	 * So i alone decides the whole 19-character result, and a flipped bit in i's low 16 bits flips
	 * that bit in every character.
	 */
	private static char[] decodeChars(int i) {
		char[] data = new char[19];
		// The cast to char keeps only the low 16 bits, so the high bits of the int XOR do not
		// reach the result.
		data[10] = (char) (0xffffdbe2 ^ i);
		data[1] = (char) (data[10] ^ 0xb);
		data[2] = (char) (data[10] ^ 9);
		data[0] = (char) (data[1] ^ 0xc);
		data[8] = (char) (data[10] ^ 0xb);
		data[7] = (char) (data[8] ^ 0x1d);
		data[16] = (char) (data[8] ^ 6);
		data[3] = (char) (data[1] ^ 0x41);
		data[18] = (char) (data[8] ^ 8);
		data[9] = (char) (data[8] ^ 6);
		data[17] = (char) (data[8] ^ 1);
		data[4] = (char) (data[18] ^ 6);
		data[5] = (char) (data[8] ^ 1);
		data[12] = (char) (data[18] ^ 0x11);
		data[11] = (char) (data[16] ^ 0x47);
		data[6] = (char) (data[10] ^ 0);
		data[14] = (char) (data[2] ^ 3);
		data[15] = (char) (data[17] ^ 0xa);
		data[13] = (char) (data[12] ^ 0x13);
		// A fresh array is returned on each call, so callers may wrap it in a String without
		// sharing state.
		return data;
	}

	/**
	 * Same construction as decodeChars, but every character derives from data[2] through a
	 * different XOR table. The two decoders therefore give different strings for the same
	 * argument.
	 */
	private static char[] decodeNames(int i) {
		char[] data = new char[19];
		// Only the low 16 bits of this XOR survive the char cast. Every other slot is then derived
		// from this one.
		data[2] = (char) (0xffffc473 ^ i);
		data[15] = (char) (data[2] ^ 9);
		data[3] = (char) (data[15] ^ 0x4a);
		data[13] = (char) (data[15] ^ 1);
		data[1] = (char) (data[2] ^ 2);
		data[12] = (char) (data[1] ^ 0x19);
		data[16] = (char) (data[1] ^ 6);
		data[17] = (char) (data[1] ^ 1);
		data[5] = (char) (data[16] ^ 7);
		data[0] = (char) (data[17] ^ 0xd);
		data[10] = (char) (data[1] ^ 0xb);
		data[18] = (char) (data[1] ^ 8);
		data[9] = (char) (data[2] ^ 4);
		data[14] = (char) (data[10] ^ 0xa);
		data[6] = (char) (data[5] ^ 0xa);
		data[4] = (char) (data[9] ^ 8);
		data[8] = (char) (data[0] ^ 0xc);
		data[7] = (char) (data[5] ^ 0x1c);
		data[11] = (char) (data[1] ^ 0x41);
		return data;
	}

}
