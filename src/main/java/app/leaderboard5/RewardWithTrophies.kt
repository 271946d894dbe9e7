package app.leaderboard5

import app.rankrewards.Rewards

/**
 * Holds an optional trophy for each of the first three places.
 */
data class RewardWithTrophies(val rewards: List<Rewards>, val first: TrophyModel?, val second: TrophyModel?, val third: TrophyModel?)
