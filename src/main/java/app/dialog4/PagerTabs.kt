/*
 * Holds the ordered tabs whose count sets the pager's pages.
 */
package app.dialog4

public data class PagerTabs(
    public val tabs: List<TabState>
)
