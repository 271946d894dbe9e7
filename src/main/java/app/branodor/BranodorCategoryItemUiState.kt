package app.branodor

import app.rarity.AssetRarity

/**
 * icon is passed unchanged to RarityIcon as its imageUrl.
 */
data class BranodorCategoryItemUiState(val rarity: AssetRarity, val icon: String)
