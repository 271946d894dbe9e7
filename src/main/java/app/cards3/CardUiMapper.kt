/*
 * Turns card data into UI state. cardDrawableRes maps an image position to a drawable, and
 * toCardUi builds a CardUiState with icon data, progress data for Team cards only, and the source
 * item as metadata.
 */
package app.cards3

import androidx.annotation.DrawableRes
import app.card.ui.CardProgressUiState
import app.card.ui.CardUiState
import app.card2.BetStatus
import app.card2.CardIconUiState
import app.model.card.CardItem
import app.ui4.resizeUrl
import com.selmenix.squad.R

@DrawableRes
fun cardDrawableRes(imagePosition: Int): Int {
    // Only positions 1 to 4 have their own drawable. Any other value, including 0 or a negative,
    // falls back to ic_card_one_24.
    return when (imagePosition) {
        1 -> {
            R.drawable.ic_card_one_24
        }

        2 -> {
            R.drawable.ic_card_two_24
        }

        3 -> {
            R.drawable.ic_card_three_24
        }

        4 -> {
            R.drawable.ic_card_epic_24
        }

        else -> {
            R.drawable.ic_card_one_24
        }
    }
}

/**
 * The image URL is resized only when iconUrl is non-null. The bonus is multiplied by 100 and cut
 * by toInt, so 0.257 gives 25.
 */
fun CardItem.toCardUi(cardSize: CardSize): CardUiState {
    return CardUiState(
        iconUiState = CardIconUiState(
            title = card.team.name,
            rarity = card.rarity,
            imageUrl = card.iconUrl?.let { image ->
                image.resizeUrl(
                    size = cardSize.size,
                )
            },
            level = userLevel,
            bonus = (bonus * 100).toInt()
        ),
        progressUiState = (this as? CardItem.Team)?.run {
            // Non-Team items get a null progressUiState. isMax is set when card.nextBoost is null.
            CardProgressUiState(
                cardCount = userQuantity,
                nextLevelCardCount = cardsQuantityNextLevel,
                type = if (userQuantity >= cardsQuantityNextLevel) {
                    BetStatus.Full
                } else {
                    BetStatus.Pending
                },
                isMax = card.nextBoost == null,
            )
        },
        metadata = CardUiState.CardMetadata.User(
            info = this
        )
    )
}
