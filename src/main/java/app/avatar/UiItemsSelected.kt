/*
 * Groups the selected asset items, the background item and the asset-not-available text.
 */
package app.avatar

import app.avatar3.UiItem

internal data class UiItemsSelected(
    val assets: List<UiItem>,
    val background: UiItem,
    val assetNotAvailable: String
)
