package com.selmenix.profile.shop

/** What the profile tab's shop page sells: card packs and boost packs, each a box of the shop. */
sealed class ShopItem {
    /** A card pack: its box id, image, price in diamonds, and the name and description its purchase page shows. */
    data class ShopPack(val id: String, val imageUrl: String?, val price: Int, val name: String = "", val description: String? = null) : ShopItem()

    /** A pack of boosts: its box id, how many boosts it holds and its price in diamonds. */
    data class BoostPack(val id: String, val unit: Int, val price: Int) : ShopItem()
}
