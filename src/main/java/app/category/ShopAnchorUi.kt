/*
 * Pairs one shop anchor's icon resource and dot flag with its ShopCategory.
 */
package app.category

data class ShopAnchorUi(
    val iconRes: Int,
    val showDot: Boolean,
    val type: ShopCategory
)
