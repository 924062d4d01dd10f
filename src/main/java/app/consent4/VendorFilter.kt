package app.consent4

/**
 * How the consent dialog arranges its buttons: one under another, side by side, or in a grid.
 */
sealed class VendorFilter {
    class Column : VendorFilter()

    class Row : VendorFilter()

    class Grid : VendorFilter()
}
