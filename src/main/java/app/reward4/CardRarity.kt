package app.reward4

/** Star level of a rewarded card (card level 1 to 4); written to parcels by name. */
enum class CardRarity {
    ONE_STAR,
    TWO_STARS,
    THREE_STARS,
    EPIC,
}
