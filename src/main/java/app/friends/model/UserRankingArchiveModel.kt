/*
 * Immutable record of one user's past placement in a ranking, with nullable coin, point and
 * bet-count totals.
 */
package app.friends.model

import leaderboard.mapping.RankingType

data class UserRankingArchiveModel(
    val rankingId: String,
    val rankingType: RankingType,
    val rank: Int,
    val coins: Int?,
    val points: Int?,
    val user: UserRankingLight,
    val betsWon: Int?,
    val betsLost: Int?,
)
