/*
 * Pairs a tab title with an optional badge indicator state.
 */
package app.dialog4

data class TabState(
    val title: TabTitle,
    val showBadge: TabIndicatorState?,
)
