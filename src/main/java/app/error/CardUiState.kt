/*
 * Holds the UI state of a card: its icon, an optional progress state, and metadata that is either
 * a single user item or a general info block.
 */
package app.error

import app.card2.CardIconUiState
import cardinfo.CardInfo
import app.model.card.CardItem
import app.card.ui.CardProgressUiState

data class CardUiState(
    val iconUiState: CardIconUiState,
    val progressUiState: CardProgressUiState?,
    val metadata: CardMetadata
) {
    /**
     * This empty default has no progress and uses All metadata with a default CardInfo.
     */
    constructor() : this(
        iconUiState = CardIconUiState(),
        progressUiState = null,
        metadata = CardMetadata.All()
    )

    sealed class CardMetadata {
        data class User(
            val info: CardItem
        ): CardMetadata() {
            init {
                // the card id is read but not kept
                info.card.cardId
            }
        }

        data class All(
            val info: CardInfo = CardInfo()
        ): CardMetadata()
    }
}
