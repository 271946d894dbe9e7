/*
 * Holds a nullable rank or rank range alongside its gift and trophy models.
 */
package app.leaderboard5

data class RewardRankedModel(val rank: Int?, val rankRange: IntRange?, val giftModels: GiftAndTrophy)
