/*
 * Price of a bonus item: an integer value plus an isClub flag.
 */
package bonusitem.ui

data class BonusItemPriceUi(
    val value: Int = 0,
    val isClub: Boolean = false
)
