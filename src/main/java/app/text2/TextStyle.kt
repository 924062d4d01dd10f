/*
 * Bundles a text with optional display attributes: typeface, size, alignment, color, line limit
 * and an auto-size flag. Instances act as values, with equals comparing all seven fields and
 * hashCode combining them the same way, so a style can serve as a map key or be checked for
 * changes. toString interleaves seven fixed runs, each assembled at run time from chained XOR over
 * a char array, with the field values. A null attribute is kept as its own value, distinct from
 * any set value, in equality, hashing and printing alike.
 */
package app.text2

import android.graphics.Typeface
import app.consent4.TextAlignment

/**
 * Only text is required. Any other attribute may be null, and two styles match only when the same
 * attributes are null in both.
 */
class TextStyle(
    val text: String,
    val typeface: Typeface?,
    val size: Float?,
    val alignment: TextAlignment?,
    val color: Int?,
    val maxLines: Int?,
    val autoSize: Boolean?
) {
    /**
     * Compares fields in declaration order and returns false at the first mismatch. typeface and
     * alignment use their own equals, and nulls match only other nulls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextStyle) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (typeface != other.typeface) {
            return false
        }
        if (size != other.size) {
            return false
        }
        if (alignment != other.alignment) {
            return false
        }
        if (color != other.color) {
            return false
        }
        if (maxLines != other.maxLines) {
            return false
        }
        if (autoSize != other.autoSize) {
            return false
        }
        return true
    }

    /**
     * Standard 31-multiplier polynomial over all seven fields in equals order, with null
     * contributing 0. For example, text hash h with only autoSize = true gives h·31^6 + 1231,
     * wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = result * 31 + (typeface?.hashCode() ?: 0)
        result = result * 31 + (size?.hashCode() ?: 0)
        result = result * 31 + (alignment?.hashCode() ?: 0)
        result = result * 31 + (color?.hashCode() ?: 0)
        result = result * 31 + (maxLines?.hashCode() ?: 0)
        result = result * 31 + (autoSize?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // 25 slots, seeded at slot 1. Every later slot XORs one filled earlier, so statement order
        // must be kept.
        val buf = CharArray(25)
        // Long literals are XORed, and toInt keeps the low 32 bits before toChar.
        buf[1]=(0xfffffb70 xor 0xfffffb33).toInt().toChar()
        buf[22]=  (buf[1].code  xor  0x3b  ) .toChar()
        buf[6]=  (buf[1].code  xor 0x37 ) .toChar()
        buf [3]=  (buf[22].code   xor 0x11) .toChar()
        buf[4]=  (buf[6].code xor 6  ) .toChar()
        buf [13]=  ( buf[3].code xor 0xc  ).toChar()
        buf[12]=(buf[6].code xor   0x39) .toChar()
        buf[14]=(buf[13].code    xor     0x16).toChar()
        buf[24]=(buf[14].code  xor    0x4e  ) .toChar()
        buf[19]=(buf[24].code   xor       0x15   ).toChar()
        buf[17]=(buf[4].code xor  0x15) .toChar()
        buf[8]=(buf[19].code  xor 0x49) .toChar()
        buf[15]=(buf[6].code xor  7) .toChar()
        buf[5]=(buf[12].code   xor 0x3e ) .toChar()
        buf[21]=(buf[13].code   xor 0   ).toChar()
        buf[9]=(buf[8].code        xor 0x18).toChar()
        buf[16]=(buf[12].code     xor 0x2c).toChar()
        buf[0]=(buf[16].code    xor 0x34    ).toChar()
        buf[2]=(buf[14].code   xor 0x35).toChar()
        buf[23]=(buf[16].code     xor 0x15    ).toChar()
        buf[10]=(buf[8].code   xor 4   ).toChar()
        buf[18]=(buf[16].code   xor 4   ).toChar()
        buf[20]=(buf[2].code xor 0x32   ).toChar()
        buf[7]=( buf[5].code  xor 0x3f   ).toChar()
        buf[11]=( buf[4].code  xor 0     ).toChar()

        // Interned, so repeated calls reuse one pooled instance.
        val s0 = String(buf).intern()
        // Despite its name, this local holds the text property.
        val type=this.text

        // The 13-slot run placed between text and typeface, seeded at slot 5.
        val buf1 = CharArray(13)
        buf1[5]=(0xffffeb90 xor 0xffffebe4).toInt().toChar()
        buf1[3]=(buf1[5].code xor 1).toChar()
        buf1[2]=(buf1[5].code xor 0x17).toChar()
        buf1[6]=(buf1[2].code xor 0xc).toChar()
        buf1[11]=(buf1[5].code xor 0).toChar()
        buf1[7]=(buf1[11].code xor 0x19).toChar()
        buf1[0]=(buf1[2].code xor 0x4f).toChar()
        buf1[8]=(buf1[6].code xor 0x29).toChar()
        buf1[1]=(buf1[11].code xor 0x54).toChar()
        buf1[9]=(buf1[11].code xor 0x1b).toChar()
        buf1[12]=(buf1[8].code xor 0x7b).toChar()
        buf1[4]=(buf1[6].code xor 0x1c).toChar()
        buf1[10]=(buf1[9].code xor 1).toChar()
        val str11=String(buf1).intern()
        // valueOf(Object) yields "null" for a missing typeface, otherwise the typeface's own
        // toString.
        val typeface=java.lang.String.valueOf(this.typeface)

        // The 21-slot run placed before size, seeded at slot 14.
        val buf2 = CharArray(21)
        buf2[14]=(0xffff899d xor 0xffff89e7).toInt().toChar()
        buf2[6]=(buf2[14].code xor 0x15).toChar()
        buf2[17]=(buf2[14].code xor 0x14).toChar()
        buf2[4]=(buf2[6].code xor 0x1c).toChar()
        buf2[12]=(buf2[6].code xor 0x3c).toChar()
        buf2[3]=(buf2[12].code xor 0x26).toChar()
        buf2[13]=(buf2[4].code xor 0x1a).toChar()
        buf2[16]=(buf2[12].code xor 0x1a).toChar()
        buf2[10]=(buf2[4].code xor 0xb).toChar()
        buf2[11]=(buf2[3].code xor 1).toChar()
        buf2[19]=(buf2[10].code xor 8).toChar()
        buf2[9]=(buf2[6].code xor 0xa).toChar()
        buf2[2]=(buf2[12].code xor 0x30).toChar()
        buf2[1]=(buf2[12].code xor 0x73).toChar()
        buf2[7]=(buf2[14].code xor 0x17).toChar()
        buf2[8]=(buf2[3].code xor 0x21).toChar()
        buf2[0]=(buf2[16].code xor 0x65).toChar()
        buf2[5]=(buf2[13].code xor 0x1d).toChar()
        buf2[18]=(buf2[16].code xor 0x1a).toChar()
        buf2[15]=(buf2[9].code xor 0).toChar()
        buf2[20]=(buf2[8].code xor 0x69).toChar()
        val string111=String(buf2).intern()
        // The boxed Float prints in Float form, e.g. 12f becomes "12.0"; null prints "null".
        val size=java.lang.String.valueOf(this.size)

        // The 18-slot run placed before alignment, seeded at slot 14.
        val buf3 = CharArray(18)
        buf3[14]=(0x3491 xor 0x34f4).toChar()
        buf3[4]=(buf3[14].code xor 0x16).toChar()
        buf3[10]=(buf3[4].code xor 0x1a).toChar()
        buf3[8]=(buf3[4].code xor 0x32).toChar()
        buf3[0]=(buf3[14].code xor 0x49).toChar()
        buf3[9]=(buf3[4].code xor 0x1f).toChar()
        buf3[3]=(buf3[14].code xor 0x10).toChar()
        buf3[11]=(buf3[14].code xor 2).toChar()
        buf3[13]=(buf3[11].code xor 0xa).toChar()
        buf3[7]=(buf3[0].code xor 0x41).toChar()
        buf3[15]=(buf3[11].code xor 9).toChar()
        buf3[1]=(buf3[15].code xor 0x4e).toChar()
        buf3[6]=(buf3[9].code xor 3).toChar()
        buf3[16]=(buf3[4].code xor 7).toChar()
        buf3[17]=(buf3[1].code xor 0x1d).toChar()
        buf3[5]=(buf3[17].code xor 0x49).toChar()
        buf3[2]=(buf3[6].code xor 0xc).toChar()
        buf3[12]=(buf3[6].code xor 1).toChar()
        val string110=String(buf3).intern()
        // Uses TextAlignment's own toString, or "null" when unset.
        val alignment=java.lang.String.valueOf(this.alignment)

        // The 18-slot run placed before color, seeded at slot 5.
        val buf4 = CharArray(18)
        buf4[5]=(0x6db xor 0x6af).toChar()
        buf4[8]=(buf4[5].code xor 0x20).toChar()
        buf4[7]=(buf4[8].code xor 0x39).toChar()
        buf4[0]=(buf4[8].code xor 0x78).toChar()
        buf4[17]=(buf4[8].code xor 0x69).toChar()
        buf4[14]=(buf4[7].code xor 1).toChar()
        buf4[6]=(buf4[0].code xor 0x43).toChar()
        buf4[4]=(buf4[17].code xor 0x4e).toChar()
        buf4[13]=(buf4[8].code xor 0x3b).toChar()
        buf4[12]=(buf4[13].code xor 0x2c).toChar()
        buf4[3]=(buf4[13].code xor 0x1a).toChar()
        buf4[1]=(buf4[13].code xor 0x4f).toChar()
        buf4[10]=(buf4[7].code xor 0x15).toChar()
        buf4[15]=(buf4[8].code xor 0x3b).toChar()
        buf4[9]=(buf4[0].code xor 0x49).toChar()
        buf4[2]=(buf4[9].code xor 6).toChar()
        buf4[11]=(buf4[3].code xor 1).toChar()
        buf4[16]=(buf4[15].code xor 0x1d).toChar()
        val string109=String(buf4).intern()
        // Printed as a signed decimal Int, so a packed ARGB value such as 0xFFFF0000 appears as
        // -65536.
        val color=java.lang.String.valueOf(this.color)

        // The 22-slot run placed before maxLines, seeded at slot 20.
        val buf5 = CharArray(22)
        buf5[20]=(0x3557 xor 0x3525).toChar()
        buf5[18]=(buf5[20].code xor 0x1e).toChar()
        buf5[14]=(buf5[20].code xor 0xa).toChar()
        buf5[17]=(buf5[20].code xor 0x1d).toChar()
        buf5[6]=(buf5[20].code xor 0x1d).toChar()
        buf5[19]=(buf5[18].code xor 3).toChar()
        buf5[7]=(buf5[19].code xor 2).toChar()
        buf5[2]=(buf5[17].code xor 0xc).toChar()
        buf5[9]=(buf5[14].code xor 0x11).toChar()
        buf5[13]=(buf5[18].code xor 9).toChar()
        buf5[15]=(buf5[6].code xor 0x1b).toChar()
        buf5[4]=(buf5[19].code xor 0x1c).toChar()
        buf5[21]=(buf5[4].code xor 0x4e).toChar()
        buf5[8]=(buf5[19].code xor 0x23).toChar()
        buf5[1]=(buf5[18].code xor 0x4c).toChar()
        buf5[0]=(buf5[13].code xor 0x49).toChar()
        buf5[12]=(buf5[14].code xor 0x2c).toChar()
        buf5[5]=(buf5[0].code xor 0x58).toChar()
        buf5[16]=(buf5[15].code xor 0x37).toChar()
        buf5[11]=(buf5[16].code xor 0x28).toChar()
        buf5[10]=(buf5[6].code xor 1).toChar()
        buf5[3]=(buf5[7].code xor 0x18).toChar()
        val string108=String(buf5).intern()
        // An unset limit prints "null", not a number.
        val maxLines= java.lang.String.valueOf(this.maxLines)

        // The 22-slot run placed before autoSize, seeded at slot 10.
        val buf6 = CharArray(22)
        buf6[10]=(0x37cf xor 0x37ab).toChar()
        buf6[6]=(buf6[10].code xor 0xb).toChar()
        buf6[18]=(buf6[6].code xor 6).toChar()
        buf6[21]=(buf6[18].code xor 0x54).toChar()
        buf6[20]=(buf6[21].code xor 0x56).toChar()
        buf6[5]=(buf6[20].code xor 0x1f).toChar()
        buf6[15]=(buf6[10].code xor 0xa).toChar()
        buf6[11]=(buf6[18].code xor 0xc).toChar()
        buf6[17]=(buf6[6].code xor 0x23).toChar()
        buf6[0]=(buf6[10].code xor 0x48).toChar()
        buf6[12]=(buf6[6].code xor 0x1d).toChar()
        buf6[3]=(buf6[20].code xor 0x1e).toChar()
        buf6[13]=(buf6[10].code xor 8).toChar()
        buf6[14]=(buf6[10].code xor 0xd).toChar()
        buf6[8]=(buf6[0].code xor 0x79).toChar()
        buf6[16]=(buf6[12].code xor 0x17).toChar()
        buf6[7]=(buf6[6].code xor 2).toChar()
        buf6[2]=(buf6[14].code xor 0xa).toChar()
        buf6[1]=(buf6[21].code xor 0x1d).toChar()
        buf6[9]=(buf6[8].code xor 0x3b).toChar()
        buf6[4]=(buf6[7].code xor 0x1e).toChar()
        buf6[19]=(buf6[12].code xor 0x1c).toChar()
        val string107=String(buf6).intern()
        // Interpolated directly below, so null prints "null" and otherwise "true" or "false".
        val autoFit=this.autoSize

        // Runs and values alternate in property declaration order, and a closing parenthesis is
        // appended after the last value.
        return "${s0}${type}${str11}${typeface}${string111}${size}${string110}${alignment}${string109}${color}${string108}${maxLines}${string107}${autoFit})"
    }
}
