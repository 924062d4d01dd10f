/*
 * Pairs a font family name with a bold flag as a value key: two instances holding the same family
 * and flag compare equal and hash alike, so either can find the other in a hash map or set. The
 * readable form returned by toString joins two fixed text runs with the two field values. Those
 * runs are built character by character at run time rather than written as literals.
 */
package app.text2

/**
 * Both properties are read-only and non-null, so equality and hash stay fixed for an instance's
 * lifetime.
 */
class FontKey(val family: String, val bold: Boolean) {
    /**
     * Identity short-circuits first; otherwise the result is true only when the other object
     * passes the FontKey type check and both family and bold match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontKey) {
            return false
        }
        if (family != other.family) {
            return false
        }
        return bold == other.bold
    }

    /**
     * Weights the family hash by 31 and adds the Boolean hash (1231 for true, 1237 for false on
     * the JVM). Two keys with the same family therefore differ by 6. The Int multiply wraps
     * silently on overflow.
     */
    override fun hashCode(): Int {
        return family.hashCode() * 31 + bold.hashCode()
    }

    override fun toString(): String{
        // Each of the 29 slots is assigned exactly once. The first comes from a constant pair and
        // each later one XORs an already filled slot, so reordering these statements would read a
        // slot that still holds the zero char.
        val obj=CharArray(29)
        // The operands are Long literals; toInt keeps their low 32 bits before toChar takes the
        // character code.
        obj[22]=(0xffffc9fe xor 0xffffc9d6).toInt().toChar()
        obj[25]=(obj[  22  ]  .code xor 0x4a  ).toChar()
        obj[17]=(obj[  22  ]  .code xor 0x47  ).toChar()
        obj[27]=(obj[  25  ]  .code xor 0xe  ).toChar()
        obj[8]=(obj[  25  ]  .code xor 3  ).toChar()
        obj[14]=(obj[  17  ]  .code xor 0x3f  ).toChar()
        obj[2]=(obj[  8  ]  .code xor 0x27  ).toChar()
        obj[12]=(obj[  22  ]  .code xor 0x6b  ).toChar()
        obj[20]=(obj[  8  ]  .code xor 0xd  ).toChar()
        obj[23]=(obj[  2  ]  .code xor 0x2a  ).toChar()
        obj[4]=(obj[  23  ]  .code xor 0x1e  ).toChar()
        obj[28]=(obj[  25  ]  .code xor 0x5f  ).toChar()
        obj[19]=(obj[  22  ]  .code xor 0x4f  ).toChar()
        obj[10]=(obj[  20  ]  .code xor 9  ).toChar()
        obj[9]=(obj[  25  ]  .code xor 0x1b  ).toChar()
        obj[18]=(obj[  8  ]  .code xor 6  ).toChar()
        obj[21]=(obj[  9  ]  .code xor 0x1c  ).toChar()
        obj[26]=(obj[  10  ]  .code xor 0  ).toChar()
        obj[5]=(obj[  4  ]  .code xor 1  ).toChar()
        obj[1]=(obj[  23  ]  .code xor 0x2f  ).toChar()
        obj[24]=(obj[  17  ]  .code xor 0xe  ).toChar()
        obj[3]=(obj[  19  ]  .code xor 0xe  ).toChar()
        obj[16]=(obj[  21  ]  .code xor 0x31  ).toChar()
        obj[0]=(obj[  18  ]  .code xor 0x32  ).toChar()
        obj[6]=(obj[  10  ]  .code xor 0x11  ).toChar()
        obj[11]=(obj[  0  ]  .code xor 0x27  ).toChar()
        obj[7]=(obj[  6  ]  .code xor 0x38  ).toChar()
        obj[15]=(obj[  11  ]  .code xor 0x33  ).toChar()
        obj[13]=(obj[  24  ]  .code xor 0x22  ).toChar()

        // intern hands back the pooled canonical String, so every call yields the same instance
        // for this run.
        val string0 = String(obj).intern()
        val family = this.family
        // A second 15-slot run is built by the same chained XOR, seeded at slot 9.
        val buf = CharArray(15)
        buf[9]=(0x50ce xor 0x5098   ).toChar()
        buf[8]=(buf[  9  ] .code xor 0x3a  ).toChar()
        buf[1]=(buf[9].code xor 0x76   ).toChar()
        buf[3]=(   buf[ 1 ] .code    xor  0x4e).toChar()
        buf[5]=(  buf[ 9 ].code   xor  0x22).toChar()
        buf[11]=(  buf[ 1 ].code     xor   0x4c).toChar()
        buf[4]=(  buf[ 8 ].code      xor   5).toChar()
        buf[6]=(   buf[ 1 ].code     xor   0x49).toChar()
        buf[0]=(   buf[ 11 ].code     xor   0x40).toChar()
        buf[2]=(   buf[ 5 ].code   xor 0x1d     ).toChar()
        buf[10]=(buf[ 0 ].code    xor  0x4d).toChar()
        buf[14]=(buf[2].code    xor 0x54  ).toChar()
        buf[12]=(   buf[ 3 ].code   xor 0x1b).toChar()
        buf[7]=(  buf[ 6 ].code   xor 8).toChar()
        buf[13]=(  buf[ 3 ].code  xor    0xb  ).toChar()

        val string2 = String(buf).intern()
        val bold = this.bold
        // bold prints as "true" or "false", and a closing parenthesis ends the text.
        return "$string0$family$string2$bold)"
    }
}
