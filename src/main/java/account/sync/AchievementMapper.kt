/*
 * Builds a UserModel transform from a cards-and-diamonds response: it copies diamonds, converts
 * each new card through CardMapper, and keeps every other field.
 */
package account.sync

import app.competition.models.UserModel
import app.graphql.UserCardsAndDiamondsQuery
import app.model.card.CardMapper

class AchievementMapper(private val userMe: UserCardsAndDiamondsQuery.UserCardsUserMe) : (UserModel) -> UserModel {

    override fun invoke(state: UserModel) = state.copy(
        diamonds = userMe.diamonds,
        newCards = userMe.newCards.map { CardMapper.toCardItem(it.userCard) }
    )
}
