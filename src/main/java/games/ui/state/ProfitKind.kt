package games.ui.state

/** The outcome of a settled bet, as the game and recap screens show it. */
enum class ProfitKind {
    Won, Loose, Cancel
}
