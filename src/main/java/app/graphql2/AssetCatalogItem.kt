/*
 * Immutable record of one catalog asset: price and optional offer price, purchase and buy flags,
 * rarity, display fields, and optional camera settings for the item and for its parent
 * subcategory. The nested camera classes share one shape but are separate types, so values cannot
 * be passed between fields typed differently.
 */
package app.graphql2

import app.inputs.Rarity

data class AssetCatalogItem(
    val id: String,
    val name: String?,
    val price: Int,
    val isPurchased: Boolean,
    val isBuyable: Boolean,
    val model: String?,
    val thumbnail: String?,
    val isDefault: Boolean?,
    val assetGroup: String?,
    val offerPrice: Int?,
    val isNew: Boolean,
    val rarity: Rarity?,
    val parentSubCategory: ParentSubCategory?,
    val zIndex: Int?,
    val camera: Camera1?,
    val thumbnailCamera: ThumbnailCamera1?,
    val trackingName: String?
) {
    data class Camera(
        val __typename: String,
        val avatarCameraPosition: AvatarCameraPosition
    )

    /**
     * Only the item's own camera field uses this type, while ParentSubCategory uses Camera,
     * despite identical fields.
     */
    data class Camera1(
        val __typename: String,
        val avatarCameraPosition: AvatarCameraPosition
    )

    data class ParentSubCategory(
        val id: String,
        val zIndex: Int?,
        val isBackgrounds: Boolean?,
        val camera: app.graphql2.AssetCatalogItem.Camera?,
        val thumbnailCamera: app.graphql2.AssetCatalogItem.ThumbnailCamera?,
        val deselectable: Boolean
    )

    data class ThumbnailCamera(
        val __typename: String,
        val avatarCameraPosition: AvatarCameraPosition
    )

    data class ThumbnailCamera1(
        val __typename: String,
        val avatarCameraPosition: AvatarCameraPosition
    )
}
