/*
 * A tab of category cards, in sections.
 */
package app.model

class ParamList(override val items: List<Query2>) : ItemTarget
