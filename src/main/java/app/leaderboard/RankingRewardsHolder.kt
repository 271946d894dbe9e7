package app.leaderboard

import app.leaderboard5.RankingRewardsMapper
import app.rankings.RankingRewardsViewModel
import account.sync.UserSync as UserManager

/**
 * Keeps the ranking rewards use case; the other dependencies are only required at construction.
*/
class RankingRewardsHolder(
        userManager: UserManager,
        val getRankingRewards: RankingRewardsMapper,
        userStatsCardConverter: RankingRewardsViewModel
)
