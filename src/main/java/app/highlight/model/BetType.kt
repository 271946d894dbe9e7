package app.highlight.model

/** The side of a highlighted game that a bet or a result stands for. */
enum class BetType {
    Home,
    Draw,
    Away,
}
