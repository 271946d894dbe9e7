package app.leaderboard

import app.leaderboard5.RankingRewardsMapper
import app.leaderboard5.RankingRewardsSource
import leaderboards.LeaderboardsManager

/**
 * Bundles the leaderboards manager and the ranking reward use cases.
*/
class LeaderboardDependencies(
    val leaderboardsManager: LeaderboardsManager,
    val getRankingRewards: RankingRewardsMapper,
    val getRankingRewardWithTrophies: RankingRewardsSource,
)
