/*
 * Flattens a list of sections into one adapter list. Each section contributes a TextItem header
 * only if its title is non-blank, then all of its items, then its action if one exists.
 */
package app.consent.layer

import data.model.SectionData

/**
 * Helpers to flatten section items for adapters.
 */
sealed class SectionItems {
    companion object {
        internal fun flattenItems(items: List<SectionData>): List<SectionItems> {
            // Order is kept: each section's entries appear consecutively, and sections follow the
            // input order.
            val flattened = ArrayList<SectionItems>()
            for (section in items) {
                val title = section.title
                if (title != null && !title.isBlank()) {
                    flattened.add(TextItem(title))
                }
                flattened.addAll(section.items)
                section.action?.let { flattened.add(it) }
            }
            return flattened
        }
    }
}
