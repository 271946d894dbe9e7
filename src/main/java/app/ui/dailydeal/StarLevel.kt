package app.ui.dailydeal

/** The card level of a daily deal, as the shop mapper reads it from the deal's card (1 to 4). */
enum class StarLevel {
    ONE_STAR,
    TWO_STAR,
    THREE_STAR,
    EPIC,
}
