/*
 * Represents a version made of three integers plus optional metadata, created only through parse
 * or the companion's constants. parse matches the input against a pattern built in code, reads the
 * first three groups as integers and keeps the fourth as metadata. Ordering packs the three
 * numbers into one BigInteger that is computed lazily and cached. equals and hashCode use the same
 * three numbers, so metadata never affects comparison or equality and appears only in toString.
 */
package version

import kotlin.lazy
import java.math.BigInteger
import java.util.regex.Pattern

class Version private constructor(private val major: Int, private val minor: Int, private val patch: Int, private val metadata: String) : Comparable<Version> {
    // Packs major, minor and patch into one number so versions compare numerically
    private val suffix = lazy { BigInteger.valueOf(major.toLong()).shiftLeft(32).or(BigInteger.valueOf(minor.toLong())).shiftLeft(32).or(BigInteger.valueOf(patch.toLong())) }

    companion object Factory {
        val zero = Version(0, 0, 0, "")
        val minorOne = Version(0, 1, 0, "")
        val majorOne = Version(1, 0, 0, "")
        /**
         * This is the same instance as majorOne, not a copy.
         */
        val one = majorOne

        fun parse(version: String?): Version? {
            // Null, empty and whitespace-only input return null before any pattern is built.
            if (version.isNullOrBlank()) {
                return null
            }

            // The pattern text is assembled at runtime
            val cs = CharArray(37)
            cs[14] = (0xffffd590.toInt() xor 0xffffd5b9.toInt()).toChar()
            cs[12] = (cs[14].code xor 0x4d).toChar()
            cs[26] = (cs[14].code xor 0).toChar()
            cs[7] = (cs[12].code xor 0x5e).toChar()
            cs[34] = (cs[26].code xor 0).toChar()
            cs[16] = (cs[7].code xor 0x12).toChar()
            cs[5] = (cs[12].code xor 0x4c).toChar()
            cs[0] = (cs[12].code xor 0x4c).toChar()
            cs[3] = (cs[34].code xor 2).toChar()
            cs[21] = (cs[26].code xor 1).toChar()
            cs[1] = (cs[26].code xor 0x75).toChar()
            cs[27] = (cs[14].code xor 1).toChar()
            cs[30] = (cs[1].code xor 0x71).toChar()
            cs[4] = (cs[27].code xor 1).toChar()
            cs[15] = (cs[0].code xor 1).toChar()
            cs[8] = (cs[21].code xor 0x74).toChar()
            cs[28] = (cs[8].code xor 0x63).toChar()
            cs[22] = (cs[30].code xor 0x71).toChar()
            cs[36] = (cs[0].code xor 0x17).toChar()
            cs[11] = (cs[28].code xor 0x63).toChar()
            cs[6] = (cs[34].code xor 0x16).toChar()
            cs[24] = (cs[22].code xor 0x77).toChar()
            cs[20] = (cs[8].code xor 0x72).toChar()
            cs[17] = (cs[11].code xor 0x63).toChar()
            cs[23] = (cs[34].code xor 0x4d).toChar()
            cs[9] = (cs[5].code xor 6).toChar()
            cs[10] = (cs[9].code xor 6).toChar()
            cs[18] = (cs[9].code xor 0x14).toChar()
            cs[2] = (cs[26].code xor 0x4d).toChar()
            cs[13] = (cs[28].code xor 0x14).toChar()
            cs[33] = (cs[24].code xor 0).toChar()
            cs[31] = (cs[33].code xor 3).toChar()
            cs[19] = (cs[14].code xor 0x75).toChar()
            cs[32] = (cs[21].code xor 6).toChar()
            cs[35] = (cs[31].code xor 1).toChar()
            cs[29] = (cs[8].code xor 0x66).toChar()
            cs[25] = (cs[18].code xor 0x13).toChar()
            // Whether the input fits depends only on the character array above.
            val matcher = Pattern.compile(String(cs).intern()).matcher(version)

            // matches() needs the whole input to fit, not just a prefix.
            if (!matcher.matches()) {
                return null
            }

            // A group that did not take part in the match returns null, which makes parse return
            // null. Text that toInt cannot read as an Int throws NumberFormatException instead.
            val major = matcher.group(1)?.toInt() ?: return null
            val minor = matcher.group(2)?.toInt() ?: return null
            val patch = matcher.group(3)?.toInt() ?: return null
            // An absent fourth group gives empty metadata, which toString leaves out.
            val metadata = matcher.group(4) ?: ""

            return Version(major, minor, patch, metadata)
        }
    }

    fun compareVersion(otherVersion: Version): Int {
        // Comparing packed values ranks 1.0.0 (2^64) above 0.9.9 (9·2^32 + 9).
        return this.toBigInteger().compareTo(otherVersion.toBigInteger())
    }

    override fun compareTo(otherVersion: Version): Int {
        return compareVersion(otherVersion)
    }

    fun toBigInteger(): BigInteger {
        // The first call computes the packed value and later calls return the cached one.
        return suffix.value
    }

    fun getMajor(): Int {
        return major
    }

    fun getMinor(): Int {
        return minor
    }

    fun getPatch(): Int {
        return patch
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Version) return false;

        // Metadata is ignored, so versions that differ only in metadata are equal, in line with
        // compareTo returning 0 for them.
        return this.major == other.major && this.minor == other.minor && this.patch == other.patch;
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals; for 1.2.3 the result goes 17 → 528 → 16370 → 507473.
        var result = 17
        result = 31 * result + this.major
        result = 31 * result + this.minor
        result = 31 * result + this.patch
        return result
    }

    override fun toString(): String {
        var metadata = ""
        // Blank metadata is dropped; otherwise a one-character separator goes between the numbers
        // and the metadata.
        if (this.metadata.isNotBlank()) {
            metadata = String(charArrayOf((0xffffec78.toInt() xor 0xffffec55.toInt()).toChar())).intern() + this.metadata
        }

        return "$major.$minor.$patch$metadata"
    }
}
