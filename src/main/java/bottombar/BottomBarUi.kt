/*
 * Holds the bottom-bar entries in order; the default is an empty list.
 */
package bottombar

data class BottomBarUi(
    val items: List<BottomBarItemUi> = emptyList()
)
