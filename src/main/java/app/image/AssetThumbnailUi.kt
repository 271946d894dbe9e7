/*
 * Immutable thumbnail state; the defaults give an empty URL, basic rarity, a default camera and
 * clickable.
 */
package app.image

import app.shopdetails.Rarity
import app.shopdetails.ThumbnailAssetCameraUi

data class AssetThumbnailUi(
    val url: String = "",
    val rarity: Rarity = Rarity.BASIC,
    val camera: ThumbnailAssetCameraUi = ThumbnailAssetCameraUi(),
    val clickable: Boolean = true,
)
