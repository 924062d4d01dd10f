/*
 * A web address shown under a details entry's title, opened when tapped.
 */
package app.model

class Label2(val text: String) : ConsentBase()
