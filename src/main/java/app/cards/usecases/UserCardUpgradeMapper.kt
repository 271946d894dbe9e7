/*
 * Turns a user's card into upgrade-row UI state. It builds the card's small-size UI model, then
 * derives the tint, the level or epic label, the boost text and the name from that model.
 */
package app.cards.usecases

import android.content.Context
import app.card2.BetStatus
import app.cards3.CardSize
import app.cards3.toCardUi
import app.model.card.CardItem
import app.ui.spanned.orZero
import evbefen.EvbeFenUiState
import evbefen.BoostColor
import com.selmenix.squad.R

class UserCardUpgradeMapper(
    private val context: Context,
) {
    fun mapToUiModel(userCard:CardItem) :EvbeFenUiState{
        val cardUiState  = userCard.toCardUi(CardSize.SMALL)
        val predictionState = cardUiState.progressUiState
        return EvbeFenUiState(
            tint = if(predictionState?.type == BetStatus.Full && (!predictionState.isMax)){
                BoostColor.Green
            } else {
                BoostColor.Pink
            },
            progress = predictionState,
            description = if(cardUiState.iconUiState.rarity <= 3){
                context.getString(R.string.card_level,cardUiState.iconUiState.level.orZero())
            } else {
                context.resources.getQuantityString(R.plurals.cards_epic,1,1)
            },
            boost = " + ${cardUiState.iconUiState.bonus.orZero()}%",
            name =  cardUiState.iconUiState.title.orEmpty(),
            cardId = userCard.card.id,
            iconState = cardUiState.iconUiState
        )
    }
}
