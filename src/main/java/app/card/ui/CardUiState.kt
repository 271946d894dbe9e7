/*
 * Holds what a card view needs: icon state, an optional progress state, and metadata whose
 * cacheKey is built once at construction from a type prefix and an id.
 */
package app.card.ui

import app.card2.CardIconUiState
import app.cards2.CardInfo
import app.model.card.CardItem
import text.MentionFormatter

data class CardUiState(
    val iconUiState: CardIconUiState = CardIconUiState(),
    val progressUiState: CardProgressUiState? = null,
    val metadata: CardMetadata = CardMetadata.All()
) {
    sealed class CardMetadata {
        abstract val cacheKey: String

        data class User(
            val info: CardItem
        ): CardMetadata() {
            /**
             * Declared in the class body, so it is left out of the generated equals, hashCode and
             * copy.
             */
            override val cacheKey: String =
                MentionFormatter.format("user_", info.card.id)
        }

        data class All(
             val info: CardInfo = CardInfo()
        ): CardMetadata() {
            override val cacheKey: String =
                MentionFormatter.format("all_", info.id)
        }
    }
}
