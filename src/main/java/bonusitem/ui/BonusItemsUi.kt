/*
 * Three bonus item tiers plus a loading flag that starts true.
 */
package bonusitem.ui

data class BonusItemsUi(
    val isLoading: Boolean = true,
    val small: BonusItemUi = BonusItemUi(),
    val medium: BonusItemUi = BonusItemUi(),
    val large: BonusItemUi = BonusItemUi()
)
