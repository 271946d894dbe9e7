package gamerecap

/** One side of a game in a recap (home, draw or away): its label, highlighted when it is the side the user bet on. */
data class TeamBet(val text: String, val highlighted: Boolean) {
    val label: String get() = text
    val selected: Boolean get() = highlighted
}
