/*
 * Immutable live ranking entry with current rank, nullable previous rank, and nullable coin and
 * point totals.
 */
package app.friends.model

import leaderboard.mapping.RankingType

data class UserRankingModel(
    val rankingId: String,
    val rankingType: RankingType,
    val coin: Int?,
    val point: Int?,
    val rank: Int,
    val lastRank: Int?,
    val user: UserRankingLight,
)
