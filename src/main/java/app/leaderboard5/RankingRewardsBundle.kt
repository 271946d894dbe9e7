/*
 * Carries a RankingRewardsMapper and a RankingRewardsSource together, so both can be passed as one
 * value.
 */
package app.leaderboard5

class RankingRewardsBundle(
    val getRankingRewards: RankingRewardsMapper,
    val getRankingRewardWithTrophies: RankingRewardsSource
)
