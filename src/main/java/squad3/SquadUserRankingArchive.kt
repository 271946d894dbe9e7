/*
 * A past ranking result for a user: the rank reached and optional coins.
 */
package squad3

import leaderboard.mapping.RankingType

data class SquadUserRankingArchive(
    val rankingId: String,
    val rankingType: RankingType,
    val rank: Int,
    val coins: Int?
)
