/*
 * Records a past leaderboard result: the ranking id, the challenge, the rank, and optional coins,
 * points and win or loss counts.
 */
package app.competition.models

import app.friends.model.ChallengeLight

data class UserLeaderboardArchive(
    val rankingId: String,
    val leaderboard: ChallengeLight,
    val rank: Int,
    val coins: Int?,
    val points: Int?,
    val betsWon: Int?,
    val betsLost: Int?,
)
