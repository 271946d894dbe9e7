/*
 * Turns one GraphQL ranking fragment into a SquadUserRanking; eventId takes the game event id,
 * else the league id, else null when the ranking is neither.
 */
package app.squad3

import app.graphql2.SquadUser.Ranking as SquadUserRankingFragment
import leaderboard.mapping.toLeaderboardType
import squad3.SquadUserRanking

internal object ProfileMapper {
  fun mapProfileItem(item: SquadUserRankingFragment): SquadUserRanking = SquadUserRanking(
      rankingId = item.rankingId,
      rankingType = item.rankingType.toLeaderboardType(),
      eventId = item.ranking.onGameEvent?.id ?: item.ranking.onLeague?.id,
      rank = item.rank,
      lastRank = item.lastRank,
      points = item.points
  )
}
