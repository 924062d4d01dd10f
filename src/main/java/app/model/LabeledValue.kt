/*
 * Pairs a display label with the ItemTarget it refers to, immutably.
 */
package app.model

class LabeledValue(val label: String, val target: ItemTarget)
