/*
 * One entry in a league ranking, holding rank, points and display details; only lastRank may be
 * null.
 */
package league.model

import app.subscription.model.FrameType

data class UserLeagueRanking(
    val publicId: String,
    val rank: Int,
    val leaguePoints: Int,
    val avatar: String,
    val name: String,
    val telsaTo: Boolean,
    val isClub: Boolean,
    val lastRank: Int?,
    val divisionLogo: String,
    val frameType: FrameType,
)
