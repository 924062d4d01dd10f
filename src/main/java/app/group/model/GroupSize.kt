/*
 * Lists three group sizes, each paired with a fixed integer: 1, 10 or 25.
 */
package app.group.model

enum class GroupSize(val size: Int) {
    Single(1),
    SmallGroup(10),
    LargeGroup(25);

    companion object
}
