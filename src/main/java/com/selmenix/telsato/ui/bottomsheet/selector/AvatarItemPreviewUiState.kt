package com.selmenix.telsato.ui.bottomsheet.selector

import avatar.model.AvatarCamera
import avatar.model.AvatarItem
import avatar.model.AvatarSubcategory
import rarity.AssetRarity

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
            rarities = null,
            name = "",
            preview = "",
            diamonds = 0,
            isNew = false,
            category = AvatarSubcategory(),
            isDefaultFor = null,
            excludedSubcategoryIds = null,
            isHidden = false,
            isGlue = false,
            diamondsPrice = 0,
            defaultCamera = AvatarCamera(),
            defaultStickyCamera = AvatarCamera(),
            offer = null,
            rarity = AssetRarity.Basics
        )
    )
}
