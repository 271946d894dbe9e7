/*
 * Holds a tab's title and optional badge state with value equality: two items are equal only when
 * both the title and the badge state are equal.
 */
package unnamed

import app.dialog4.TabIndicatorState

class TabItem(
    val title: String,
    val showBadge: TabIndicatorState?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabItem) return false

        if (title != other.title) return false
        if (showBadge != other.showBadge) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null badge contributes 0, so items without a badge hash by their title alone.
        result = 31 * result + (showBadge?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Tab(title=$title, showBadge=$showBadge)"
    }
}
