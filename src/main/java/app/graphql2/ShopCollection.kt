/*
 * Data holders for a shop collection: an id, optional start and end times, and a nested collection
 * with a title, a description, a banner and a non-null list of assets, each with thumbnail, rarity
 * and camera data.
 */
package app.graphql2

import app.inputs.Rarity
import h90.h_2

data class ShopCollection(
    val id: String,
    val collection: Collection?,
    val startDatetime: h_2?,
    val endDatetime: h_2?
){
    data class Asset(
        val asset : Asset1
    )

    data class Asset1(
        val thumbnail: String?,
        val rarity: Rarity?,
        val thumbnailCamera: ThumbnailCamera?
    )

    data class Collection(
        val title: String?,
        val description: String?,
        val bannerUrl: String?,
        val assets: List<Asset>
    )

    data class ThumbnailCamera(
        val __typename: String,
        val thumbnailAssetCamera: CameraThumbnail
    )
}
