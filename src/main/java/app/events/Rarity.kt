package app.events

/** Rarity of a bought avatar item as analytics logs it; value is the logged text. */
enum class Rarity(val value: String) {
    BASIC("basics"),
    LIMITED("limited"),
    RARE("rare"),
    LEGENDARY("legendary"),
}
