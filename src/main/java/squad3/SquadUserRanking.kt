/*
 * One current ranking entry for a user; eventId, lastRank and points may be null.
 */
package squad3

import leaderboard.mapping.RankingType

data class SquadUserRanking(
    val rankingId: String,
    val rankingType: RankingType,
    val eventId: String?,
    val rank: Int,
    val lastRank: Int?,
    val points: Int?
)
