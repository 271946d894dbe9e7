/*
 * Holds what the team card row displays; a null nextLevel means max level.
 */
package app.teamcard.ui

import app.card.ui.CardProgressUiState

data class TeamCardUserInfoUiState(
    val progressState: CardProgressUiState,
    val level: Int,
    val bonus: Int,
    val bonusNextLevel: Int,
    val nextLevel: Int?,
)
