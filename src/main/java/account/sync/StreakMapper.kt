/*
 * Applies a post-bet response to the user state: it copies bankroll, diamonds, both weekly
 * diamond-day fields and betsCount, and rebuilds assets with toUserAssetsModel. Fields it does not
 * name keep their prior values.
 */
package account.sync

import app.competition.models.UserModel
import app.competition.models.toUserAssetsModel as mapAssets
import app.graphql.OnBetPlacedUserAndroidQuery

class StreakMapper(private val userMe: OnBetPlacedUserAndroidQuery.UserMe) : (UserModel) -> UserModel {

    override fun invoke(state: UserModel) = state.copy(
        bankroll = userMe.bankroll,
        diamonds = userMe.diamonds,
        weekDiamondDays = userMe.weekDiamondDays,
        weekDiamondDaysUnlocked = userMe.weekDiamondDaysUnlocked,
        betsCount = userMe.betsCount,
        assets = userMe.assets.map { it.userAsset.mapAssets() }
    )
}
