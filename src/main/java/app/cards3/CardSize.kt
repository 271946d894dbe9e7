package app.cards3

/** The sizes a card is shown at, with the width in pixels its image is resized to. */
enum class CardSize(val size: Int) { SMALL(200), BIG(400) }
