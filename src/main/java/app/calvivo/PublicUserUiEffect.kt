package app.calvivo

/** One-off events of the friend-bets screen: closing it, or showing that a poke failed. */
sealed interface PublicUserUiEffect {
    data object Close : PublicUserUiEffect
    data object ShowError : PublicUserUiEffect
}
