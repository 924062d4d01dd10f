package app.codes

import app.consent8.VendorListStore

/**
 * The publisher's restrictions: for a purpose (row) and a vendor (column), the restriction that
 * applies. resolve ties them to a vendor list and drops those of vendors it doesn't hold.
 */
class EvictionPolicy {
    private val cells = LinkedHashMap<Pair<Int, Int>, Cell>()
    private var store: VendorListStore? = null

    // One restriction of a vendor: vendorId holds the purpose id it restricts.
    class Restriction(val vendorId: Int, val type: Cell)

    fun resolve(vendorListStore: VendorListStore): EvictionPolicy {
        store = vendorListStore
        val ids = vendorListStore.vendorIds.orEmpty()
        cells.keys.removeAll { it.second !in ids }
        return this
    }

    fun restrictionsFor(vendorId: Int): List<Restriction> =
        cells.filterKeys { it.second == vendorId }.map { (key, type) -> Restriction(key.first, type) }

    fun rowCount(): Int = cells.keys.maxOfOrNull { it.first } ?: 0

    fun vendorStore(): VendorListStore? = store

    fun cellAt(row: Int, column: Int): Cell? = cells[row to column]
}
