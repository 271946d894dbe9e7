/*
 * Holds the boxes the banner draws; by default the list is empty, so the row shows nothing.
 */
package app.branodor

data class ShopBranodorBundleUiState(
    val items: List<ShopBranodorBoxUiState> = emptyList()
)
