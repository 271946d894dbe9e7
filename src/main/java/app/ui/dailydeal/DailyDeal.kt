/*
 * Holds one daily deal's card, asset, rarity, name, prices (clubPrice may be null) and next deal
 * time.
 */
package app.ui.dailydeal

import h90.DateTime

data class DailyDeal(
    val id: String,
    val cardID: String,
    val assetUrl: String,
    val rarity: StarLevel,
    val name: String,
    val price: Int,
    val clubPrice: Int?,
    val nextDealDateTime: DateTime,
)
