package hashing

/** Rarity of a collection asset, as the shop mapper reads it from the GraphQL rarity. */
enum class CardRarity {
    BASIC,
    LIMITED,
    RARE,
    LEGENDARY,
}
