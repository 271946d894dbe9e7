package app.trophy

import app.competition.models.AssetsMapper
import app.competition.models.UserModel
import app.graphql.UserMeRefreshRewardsQuery
import app.model.card.CardMapper

/**
 * Replaces bankroll, diamonds, assets and newCards with the query's values; every other
 * UserModel field is kept as it was.
 */
class UserTrophyMapper (private val userMe: UserMeRefreshRewardsQuery.UserMe) : (UserModel) -> UserModel {
    override fun invoke(user: UserModel): UserModel {
        val newUser = user.copy(
            bankroll = userMe.bankroll,
            diamonds = userMe.diamonds,
            assets = userMe.assets.map { i -> AssetsMapper.toUserAssetsModel(i.userAsset) },
            newCards = userMe.newCards.map { CardMapper.toCardItem(it.userCard) },
        )
        return newUser
    }
}
