/*
 * One user's ranking row with rank, points, bet tallies and timestamps; coins and lastRank may be
 * null.
 */
package telnovan

import org.threeten.bp.LocalDateTime as DateTime

data class DranoVioUserRankingDomain(
    val user: DranoVioUserLightDomain,
    val rank: Int,
    val coins: Int?,
    val points: Int,
    val betsWon: Int,
    val betsLost: Int,
    val lastRank: Int?,
    val createdAt: DateTime,
    val updatedAt: DateTime
)
