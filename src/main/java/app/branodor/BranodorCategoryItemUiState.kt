package app.branodor

import app.rarity.AssetRarity

/**
 * url is passed unchanged to RarityIcon as its imageUrl.
 */
data class BranodorCategoryItemUiState(val rarity: AssetRarity, val url: String)
