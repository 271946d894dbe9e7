/*
 * Describes a user's standing in a ranking: id, type, points, coins, current and previous rank,
 * and timestamps. The nested Ranking records what the standing belongs to, as a __typename plus
 * one optional holder per possible kind.
 */
package app.graphql2

import app.inputs.RankingType
import org.threeten.bp.LocalDateTime as DateTime

data class Ranking(
    val rankingId: String,
    val rankingType: RankingType,
    val createdAt: DateTime,
    val points: Int?,
    val coins: Int?,
    val ranking: app.graphql2.Ranking.Ranking,
    val rank: Int,
    val lastRank: Int?,
    val updatedAt: DateTime,
) {
    /**
     * Each On* field is nullable, so a reader checks which one is set rather than assuming a kind.
     */
    data class Ranking(
        val __typename: String,
        val onLeague: OnLeague?,
        val onGameEvent: OnGameEvent?,
        val onLeaderboard: OnLeaderboard?,
        val onCompetitionLeague: OnCompetitionLeague?,
    )

    data class OnLeague(val id: String, val name: String)
    data class OnGameEvent(val id: String, val name: String)
    data class OnLeaderboard(val id: String, val name: String, val assetIconSmall: String?)
    data class OnCompetitionLeague(val id: String)
}
