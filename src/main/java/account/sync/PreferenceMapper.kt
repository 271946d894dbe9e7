/*
 * Copies the past-period-rewards flag into competitionInfos; a missing competitionInfos object
 * sets that field to null instead of keeping it.
 */
package account.sync

import app.competition.models.UserModel
import app.graphql.UserPastPeriodRewardsQuery

class PreferenceMapper(private val userMe: UserPastPeriodRewardsQuery.UserMe) :
    (UserModel) -> UserModel {

    override fun invoke(state: UserModel) = state.copy(
        competitionInfos = userMe.competitionInfos?.hasPastPeriodRewardsToClaim
    )
}
