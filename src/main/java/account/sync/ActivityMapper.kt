/*
 * Copies bankroll and diamonds onto the user state and rebuilds rankings; mapNotNull drops entries
 * whose toPersonnalRanking returns null.
 */
package account.sync

import app.competition.models.UserModel
import app.competition.models.toPersonnalRanking
import app.graphql.UserRankingCoinsDiamondsAndroidQuery

class ActivityMapper(private val userMe: UserRankingCoinsDiamondsAndroidQuery.UserMe) : (UserModel) -> UserModel {

    override fun invoke(state: UserModel) = state.copy(
        bankroll = userMe.bankroll,
        diamonds = userMe.diamonds,
        rankings = userMe.rankings.mapNotNull { it.ranking.toPersonnalRanking() }
    )
}
