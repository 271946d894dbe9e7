package app.competition.models

import app.graphql2.Ranking
import leaderboard.mapping.toLeaderboardType

/**
 * Returns null when the ranking has no league, leaderboard or competition league fragment, so such
 * a ranking is never mapped.
 */
fun Ranking.toPersonnalRanking(): UserPersonnalRanking? {
    val rank = rank
    val rankingType = rankingType.toLeaderboardType()
    val id = rankingId
    val lastRank = lastRank
    val coins = coins
    val points = points
    val createdAt = createdAt
    val updatedAt = updatedAt
    // A league fragment becomes a Region target and a competition league a League target; a
    // missing small icon becomes an empty string.
    val ranking = ranking
    // The first non-null fragment decides the target; none of them means no ranking.
    val target = ranking.onLeague?.let { league ->
        RankingTarget.Region(
            id = league.id,
            name = league.name,
        )
    } ?: ranking.onLeaderboard?.let { leaderboard ->
        RankingTarget.Leaderboard(
            id = leaderboard.id,
            name = leaderboard.name,
            assetIconSmall = leaderboard.assetIconSmall ?: "",
        )
    } ?: ranking.onCompetitionLeague?.let { competitionLeague ->
        RankingTarget.League(
            id = competitionLeague.id,
        )
    } ?: return null
    return UserPersonnalRanking(
        rankingId = id,
        rankingType = rankingType,
        createdAt = createdAt,
        updatedAt = updatedAt,
        points = points,
        coins = coins,
        target = target,
        rank = rank,
        lastRank = lastRank,
    )
}

/** The same mapping as a call on the mapper, the form the leaderboard and profile screens use. */
object RankingMapper {
    fun toPersonnalRanking(ranking: Ranking): UserPersonnalRanking? = ranking.toPersonnalRanking()
}
