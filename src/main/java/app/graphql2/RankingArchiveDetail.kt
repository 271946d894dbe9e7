/*
 * Holds one archived ranking result: type, id, rank, optional coin, point and bet counts, and a
 * nested Ranking.
 */
package app.graphql2

import app.inputs.RankingType

data class RankingArchiveDetail(
    val rankingType: RankingType,
    val rankingId: String,
    val ranking: Ranking,
    val rank: Int,
    val coins: Int?,
    val points: Int?,
    val betsWon: Int?,
    val betsLost: Int?,
) {
    /**
     * Only __typename is required here; onLeague, onLeaderboard and onCompetitionLeague are all
     * nullable, so any of them may be null.
     */
    data class Ranking(
        val __typename: String,
        val onLeague: OnLeague?,
        val onLeaderboard: OnLeaderboard?,
        val onCompetitionLeague: OnCompetitionLeague?,
    )

    data class OnLeague(
        val id: String,
        val name: String,
    )

    data class OnLeaderboard(
        val __typename: String,
        val challengeLight: ChallengeLight,
    )

    data class OnCompetitionLeague(
        val rank: Int,
        val demoteAnim: String?,
        val promoteAnim: String?,
    )
}
