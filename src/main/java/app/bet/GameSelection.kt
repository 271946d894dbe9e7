package app.bet

/** The two resting positions of a collapsing sheet. */
enum class GameSelection {
    EXPANDED,
    COLLAPSED,
}
