package app.carddetail

import app.card.ui.CardUiState
import carddetails.CardDetailsInfo
import carddetails.CardLevelUpButtonUi

/**
 * Every part has a default, so the empty state works before loading.
 */
data class CardDetailsUiState(
    val cardUiState: CardUiState = CardUiState(),
    val buttonState: CardLevelUpButtonUi = CardLevelUpButtonUi(),
    val infoUiState: CardDetailsInfo = CardDetailsInfo(),
)
