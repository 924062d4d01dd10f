package binary

import app.errors.CodecException
import app.errors.FormatException
import model.Value

/**
 * Writes whole numbers as fixed-width runs of binary digits and reads them back, as the TC
 * string's fields are laid out.
 */
object BinaryFormat {

    /**
     * The value in binary, padded with leading zeros to width digits. A value that needs more
     * digits than width, or a negative one, cannot be written.
     */
    @Throws(CodecException::class)
    fun formatBinary(value: Value, width: Int): String {
        val number = when (value) {
            is Value.Index -> value.value
        }
        val digits = Integer.toBinaryString(number)
        if (number < 0 || digits.length > width) {
            throw CodecException("$number does not fit in $width bits")
        }
        return digits.padStart(width, '0')
    }

    /**
     * Reads width binary digits as a whole number; any other length, or a character other than 0
     * and 1, is not a field of that width.
     */
    @Throws(FormatException::class)
    fun parseBinary(bits: String, width: Int): Long {
        if (bits.length != width || bits.any { it != '0' && it != '1' }) {
            throw FormatException("$bits is not a $width-bit field")
        }
        return if (width == 0) 0L else bits.toLong(2)
    }
}
