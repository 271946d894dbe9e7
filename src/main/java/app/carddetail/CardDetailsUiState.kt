/*
 * Holds the card details screen state: card visuals, level-up button and boost info, each
 * defaulting to a fresh instance so an empty state exists before data is built.
 */
package app.carddetail

import app.card.ui.CardUiState
import carddetails.CardDetailsInfoUiState
import carddetails.CardLevelUpButtonUi

data class CardDetailsUiState(
    val cardUiState: CardUiState = CardUiState(),
    val buttonState: CardLevelUpButtonUi = CardLevelUpButtonUi(),
    val infoUiState: CardDetailsInfoUiState = CardDetailsInfoUiState(),
)
