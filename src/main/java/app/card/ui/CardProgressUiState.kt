package app.card.ui

import app.card2.BetStatus

/** Cards held against the count the next level needs; isMax when the card has no next level. */
data class CardProgressUiState(
    val cardCount: Int,
    val nextLevelCardCount: Int,
    val type: BetStatus,
    val isMax: Boolean,
)
