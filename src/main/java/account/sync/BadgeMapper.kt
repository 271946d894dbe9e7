/*
 * Replaces bankroll and the new-card list from a cards-and-coins response; each card is converted
 * by CardMapper and other fields are kept.
 */
package account.sync

import app.competition.models.UserModel
import app.graphql.UserCardsAndCoinsQuery
import app.model.card.CardMapper

class BadgeMapper(private val userMe: UserCardsAndCoinsQuery.UserMe) : (UserModel) -> UserModel {

    override fun invoke(state: UserModel) = state.copy(
        bankroll = userMe.bankroll,
        newCards = userMe.newCards.map { CardMapper.toCardItem(it.userCard) }
    )
}
