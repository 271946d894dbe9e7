/*
 * Converts GraphQL catalog items into avatar.model.AvatarItem values, and camera positions into
 * AvatarCamera values; CardRepository uses these for the item lists it returns. Missing item
 * fields fall back to the parent subcategory's value, then to empty strings, false or orZero.
 */
package app.cards

import app.graphql2.AssetCatalogItem
import app.graphql2.AvatarCameraPosition
import app.inputs.Rarity
import app.log.AppLog
import app.rarity.AssetRarity
import app.ui.spanned.orZero
import app.util.orFalse
import avatar.model.AvatarSubcategory

/**
 * The item's own zIndex and cameras take precedence over the parent subcategory's, so a null
 * zIndex with a parent zIndex of 3 gives 3.
 */
fun AssetCatalogItem.toCardDetails() = avatar.model.AvatarItem(
    id,
    name,
    thumbnail.orEmpty(),
    model.orEmpty(),
    price,
    isPurchased,
    AvatarSubcategory(
        id = parentSubCategory?.id.orEmpty(),
        deselectable = parentSubCategory?.deselectable.orFalse(),
        isBackgrounds = parentSubCategory?.isBackgrounds.orFalse()
    ),
    assetGroup,
    offerPrice,
    isNew,
    isDefault.orFalse(),
    zIndex ?: parentSubCategory?.zIndex.orZero(),
    (thumbnailCamera?.avatarCameraPosition ?: parentSubCategory?.thumbnailCamera?.avatarCameraPosition).toPrice(),
    (camera?.avatarCameraPosition ?: parentSubCategory?.camera?.avatarCameraPosition).toPrice(),
    trackingName,
    rarity = when (rarity) {
        Rarity.basics -> AssetRarity.Basics
        Rarity.rare -> AssetRarity.Rare
        Rarity.legendary -> AssetRarity.Legendary
        Rarity.limited -> AssetRarity.Limited
        // Unknown or missing rarity is reported and treated as Basics
        else -> AppLog.error("Unknown asset rarity: $rarity").let { AssetRarity.Basics }
    }
)

/**
 * A null position gives AvatarCamera with its default arguments. Otherwise a missing scale becomes
 * 1f, so position (10, 20) without a scale gives AvatarCamera(10f, 20f, 1f).
 */
fun AvatarCameraPosition?.toPrice() = if (this != null)
    avatar.model.AvatarCamera(position.x.toFloat(), position.y.toFloat(), scale?.toFloat() ?: 1f)
else
    avatar.model.AvatarCamera()
