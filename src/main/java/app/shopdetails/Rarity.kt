package app.shopdetails

/** Rarity shown on a shop details item; picks the item's badge background. */
enum class Rarity {
    BASIC,
    LIMITED,
    RARE,
    LEGENDARY,
}
