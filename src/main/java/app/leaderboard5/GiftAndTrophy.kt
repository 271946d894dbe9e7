/*
 * Pairs an optional trophy with its list of rewards.
 */
package app.leaderboard5

import app.rewards2.Reward

data class GiftAndTrophy(val trophy: TrophyModel?, val rewards: List<Reward>)
