/*
 * Immutable UI state of the epic card details screen; the defaults describe an empty card with no
 * button and a blocked info panel.
 */
package app.card

import app.card2.CardIconUiState

data class CardEpicDetailsUiState(
    val cardUiState: CardIconUiState = CardIconUiState(),
    val buttonText: String? = null,
    val description: String = "",
    val infoUiState: EpicInfoUiState = EpicInfoUiState.Blocked()
)
