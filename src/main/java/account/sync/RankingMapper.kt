/*
 * Overwrites only bankroll on the user state with the value from the coins query.
 */
package account.sync

import app.competition.models.UserModel
import app.graphql.UserCoinsAndroidQuery

class RankingMapper(private val userMe: UserCoinsAndroidQuery.UserMe) : (UserModel) -> UserModel {

    override fun invoke(state: UserModel) = state.copy(
        bankroll = userMe.bankroll
    )
}
