package com.selmenix.telsato.ui.bottomsheet.selector

import avatar.model.AvatarCamera
import avatar.model.AvatarItem
import avatar.model.AvatarSubcategory
import app.rarity.AssetRarity

/**
 * Avatar item preview's ui state
 */
data class AvatarItemPreviewUiState(
    val layers: List<String> = emptyList(),
    val selected: Boolean = false,
    val camera: AvatarCamera = AvatarCamera(),
    val diamonds: Int? = null,
    val isNew: Boolean = false,
    val newOfferBadge: Boolean = false,
    val newOfferPrice: Boolean = false,
    val metadata: Metadata = Metadata(),
    val isBackground: Boolean = false,
    val isLoading: Boolean = true,
    val rarity: AssetRarity = AssetRarity.Basics
) {

    /**
     * Avatar item preview's ui state metadata
     */
    data class Metadata(
        val item: AvatarItem = AvatarItem(
            id = "",
            name = "",
            thumbnail = "",
            asset = "",
            price = 0,
            isPurchase = false,
            parent = AvatarSubcategory(),
            assetGroup = null,
            offerPrice = null,
            isNew = false,
            default = false,
            zIndex = 0,
            thumbnailCamera = AvatarCamera(),
            camera = AvatarCamera(),
            trackingName = null,
            rarity = AssetRarity.Basics
        )
    )
}
