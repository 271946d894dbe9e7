/*
 * Holds rewards together with three optional trophy slots: first, second and third.
 */
package app.leaderboard5

import app.reward3.Reward

data class RewardWithTrophies(val rewards: List<Reward>, val first: TrophyModel?, val second: TrophyModel?, val third: TrophyModel?)
