/*
 * A plain text shown under a details entry's title.
 */
package app.model

class Label3(val text: String) : ConsentBase()
