package app.consent3

import consent.StringPair

class ServiceOrderComparator : Comparator<StringPair> {
    override fun compare(left: StringPair, right: StringPair): Int {
        // This compares the key only, and compareValues sorts a null before non-null values.
        return compareValues(left.key, right.key)
    }
}
