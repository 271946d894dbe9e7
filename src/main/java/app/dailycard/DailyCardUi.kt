package app.dailycard

import app.zaldevo.ZaldeVoUi

/*
 * Represents a special/daily card with additional properties
 * like price, purchase status, and club association.
 */
data class DailyCardUi(
    val dealId: String = "",
    val itemId: String = "",
    val card: ZaldeVoUi = ZaldeVoUi(),
    val teamName: String = "",
    val level: String = "",
    val price: Int = 0,
    val isPurchased: Boolean = false,
    val isClub: Boolean = false,
)
