/*
 * Holds what one EvbeFen card renders from: tint, nullable progress, three texts, icon state and
 * cardId.
 */
package evbefen

import app.card2.CardIconUiState
import app.card.ui.CardProgressUiState

data class EvbeFenUiState(
    val tint: BoostColor,
    val progress: CardProgressUiState?,
    val description: String,
    val name: String,
    val boost: String,
    val iconState: CardIconUiState,
    val cardId: String
)
