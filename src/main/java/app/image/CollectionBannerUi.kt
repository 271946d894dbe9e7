/*
 * Banner data pairing thumbnails with a description and a count of exclusive assets.
 */
package app.image

data class CollectionBannerUi(
    val assets: List<AssetThumbnailUi>,
    val description: String,
    val exclusiveAssets: Int,
)
