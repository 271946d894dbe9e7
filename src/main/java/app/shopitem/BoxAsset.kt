package app.shopitem

import app.reward4.Rarity

data class BoxAsset(val url: String, val rarity: Rarity, val subCategoryUrlId: String, val zIndex: Int, val isBackground: Boolean) {
    /**
     * Replaces the generated toString, so output shows the ShopBranodorBoxAsset label instead of
     * BoxAsset.
     */
    override fun toString(): String =
        "ShopBranodorBoxAsset(url=$url, rarity=$rarity, subCategoryUrlId=$subCategoryUrlId, zIndex=$zIndex, isBackground=$isBackground)"
}
