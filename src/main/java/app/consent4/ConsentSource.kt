/*
 * Defines a sealed type whose one variant wraps a non-blank string and compares only by that
 * string.
 */
package app.consent4

 sealed class ConsentSource {

    class Reference2(val value: String) : ConsentSource() {

        /**
         * Fills an 18-character array in which each character is derived by XOR from one set
         * before it, interns the resulting prefix, then appends value and a closing parenthesis.
         */
        override fun toString(): String {
            val cs = CharArray(18)
            cs[7] = (0x2a8a xor 0x2ae6).toChar()
            cs[15] = (cs[7].code xor 0x1e).toChar()
            cs[3] = (cs[7].code xor 0xb).toChar()
            cs[5] = (cs[15].code xor 0x27).toChar()
            cs[11] = (cs[7].code xor 0xd).toChar()
            cs[4] = (cs[11].code xor 4).toChar()
            cs[1] = (cs[5].code xor 0x38).toChar()
            cs[2] = (cs[5].code xor 0x34).toChar()
            cs[9] = (cs[2].code xor 8).toChar()
            cs[10] = (cs[15].code xor 0x1f).toChar()
            cs[14] = (cs[5].code xor 0).toChar()
            cs[0] = (cs[1].code xor 0x24).toChar()
            cs[12] = (cs[11].code xor 6).toChar()
            cs[16] = (cs[15].code xor 0x1e).toChar()
            cs[13] = (cs[15].code xor 0x17).toChar()
            cs[6] = (cs[5].code xor 0x27).toChar()
            cs[8] = (cs[15].code xor 0x5a).toChar()
            cs[17] = (cs[1].code xor 0x50).toChar()
            return String(cs).intern() + value + ")"
        }

        /**
         * Hashes only value, which matches equals, so two instances with the same string behave as
         * one key in sets and maps.
         */
        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Reference2) return false
            return value == other.value
        }

        companion object {

            /**
             * Returns null for null, empty or whitespace-only input, for example "  ", so any
             * instance made through create holds a non-blank value.
             */
            fun create(stringValue: String?): ConsentSource? {
                return if (stringValue != null && !stringValue.isBlank()) {
                    Reference2(stringValue)
                } else {
                    null
                }
            }
        }
    }
}
