package app.shop.packs

import h90.DateTime

/** The currency a card pack is bought with (ordinal 0 is coins, 1 is diamonds). */
enum class Currency {
    COINS,
    DIAMONDS,
}

/** A pack's price in one currency, with the club members' price when there is one. */
data class PackOffer(
    val id: Int,
    val clubPriceId: Int?,
    val currency: Currency,
)

/** A card pack offered in the shop, as the shop mapper builds it from the shop query. */
data class PackSelection(
    val id: String,
    val description: String?,
    val name: String,
    val priceId: PackOffer,
    val imageUrl: String,
    val isPandga: Boolean,
    val dailyBuyLimit: Int?,
    val nextReleaseDateTime: DateTime,
)
