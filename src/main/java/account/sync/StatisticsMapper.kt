/*
 * Updates diamonds and both weekly diamond-day fields from a diamonds query; diamondsLocked and
 * every other field keep their values.
 */
package account.sync

import app.competition.models.UserModel
import app.graphql.UserDiamondsQuery

class StatisticsMapper(private val userMe: UserDiamondsQuery.UserMe) : (UserModel) -> UserModel {

    override fun invoke(state: UserModel) = state.copy(
        diamonds = userMe.diamonds,
        weekDiamondDays = userMe.weekDiamondDays,
        weekDiamondDaysUnlocked = userMe.weekDiamondDaysUnlocked
    )
}
