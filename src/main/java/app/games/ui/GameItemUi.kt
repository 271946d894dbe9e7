/*
 * Groups one game item's partnership, game state and optional comment preview, with defaults for
 * each.
 */
package app.games.ui

import app.betting.ui.GamePartnerShip
import app.betting.ui.GameUiState

data class GameItemUi(
    val partnerShip: GamePartnerShip? = null,
    val game: GameUiState = GameUiState(),
    val comment: GameItemCommentUiState? = null
)
