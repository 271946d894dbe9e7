package game

/** What app.game.SignalHolder sends; HomeViewModel turns Hidden into the main bottom navigation. */
sealed interface Signal {
    data object Hidden : Signal
}
