/*
 * Turns one GraphQL ranking archive detail into a UserLeaderboardArchive, handing the leaderboard
 * part to the injected ChallengeMapper.
 */
package app.leaderboard4

import app.challenge.mapping.ChallengeMapper
import app.competition.models.UserLeaderboardArchive
import app.graphql2.RankingArchiveDetail

class LeaderboardArchiveMapper(private val getLeaderboardMapper: ChallengeMapper) {

    /**
     * The elvis return leaves the function with null when the ranking is not a leaderboard, has no
     * challengeLight, or the mapper gives null.
     */
    fun mapArchive(archive: RankingArchiveDetail): UserLeaderboardArchive? {
        return UserLeaderboardArchive(
            rankingId = archive.rankingId,
            leaderboard = archive.ranking.onLeaderboard?.challengeLight?.let(getLeaderboardMapper::fromLeaderboardChallengeLight) ?: return null,
            rank = archive.rank,
            coins = archive.coins,
            points = archive.points,
            betsWon = archive.betsWon,
            betsLost = archive.betsLost,
        )
    }

}
