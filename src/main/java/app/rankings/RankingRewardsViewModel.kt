/*
 * Takes a UserSync and a RankingRewardsMapper as plain constructor parameters.
 */
package app.rankings

import account.sync.UserSync
import app.leaderboard5.RankingRewardsMapper

class RankingRewardsViewModel(
    userManager: UserSync,
    getRankingRewards: RankingRewardsMapper
)
