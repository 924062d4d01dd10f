package binary

import app.codes.EvictionPolicy

/**
 * Builds, for each column, the symbol string of the column's cell with the
 * lowest weight, repeated once per row (empty when the column has no cell).
 */
abstract class RowMapBuilder {

    companion object {
        fun buildRowMap(d: EvictionPolicy): Map<Int, String> {
            val out = mutableMapOf<Int, String>()
            val rows = d.rowCount()
            // Without a vendor store or its ids, 11 columns are used.
            val cols = d.vendorStore()?.vendorIds?.size ?: 11
            for (c in 1..cols) {
                // Negating the weight picks the lowest, and on ties the first row wins.
                val winner = (1..rows).mapNotNull { d.cellAt(it, c) }.maxByOrNull { -it.weight() }
                out[c] = if (winner == null) "" else buildString { repeat(rows) { append(winner.weight()) } }
            }
            return out
        }
    }
}
