package games.header

/** One-shot events of GamesHeaderViewModel that the games header acts on. */
sealed interface GamesHeaderEvent {
    data object ShowCoinsAd : GamesHeaderEvent
}
