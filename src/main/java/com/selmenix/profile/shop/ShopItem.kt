package com.selmenix.profile.shop

/** What the profile tab's shop page sells: card packs and boost packs, each a box of the shop. */
sealed class ShopItem {
    /** A card pack: its box id, image and price in diamonds. */
    data class ShopPack(val id: String, val imageUrl: String?, val price: Int) : ShopItem()

    /** A pack of boosts: its box id, how many boosts it holds and its price in diamonds. */
    data class BoostPack(val id: String, val unit: Int, val price: Int) : ShopItem()
}
