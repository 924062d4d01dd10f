/*
 * Holds a font family, a weight name and an integer size.
 */
package app.model

class TextStyle(
    val fontFamily: String,
    val fontWeight: String,
    val fontSize: Int
)
