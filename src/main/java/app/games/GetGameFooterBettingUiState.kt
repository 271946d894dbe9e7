package app.games

/** Outcome of the user's bet on a game, shown in the bet card's footer. */
enum class GetGameFooterBettingUiState {
    NOT_STARTED,
    CANCEL,
    WON,
    LOOSE,
}
