/*
 * Holds the coin and diamond multipliers shown as badges on the club card.
 */
package app.shop.club

data class ShopClubBannerUiState(
    val coinsMultiplier: Int,
    val diamondsMultiplier: Int,
)
