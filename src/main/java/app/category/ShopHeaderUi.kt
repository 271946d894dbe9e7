/*
 * Header state: anchors default empty, coins hidden, and diamonds clickable unless overridden.
 */
package app.category

data class ShopHeaderUi(
    val anchors: List<ShopAnchorUi> = emptyList(),
    val showCoins: Boolean = false,
    val isDiamondsClickable: Boolean = true
)
