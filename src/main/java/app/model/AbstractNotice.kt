/*
 * The kinds of content a card of a layer can show when it opens: a text with a list, or a text
 * with a linked detail.
 */
package app.model

abstract class AbstractNotice
