/*
 * Rows of the selector grid: a rarity section header or a group of item previews.
 */
package com.selmenix.telsato.ui.bottomsheet.selector

import app.rarity.AssetRarity

sealed class SelectorItem {
    data class Section(val rarity: AssetRarity) : SelectorItem()

    data class Items(val preview: List<AvatarItemPreviewUiState> = emptyList()) :
        SelectorItem()
}
