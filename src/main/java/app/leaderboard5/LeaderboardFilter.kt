/*
 * Picks icon URLs for the leaderboards a game counts toward, from the manager's full list. A
 * leaderboard qualifies only if the user holds a leaderboard-type ranking for it created before
 * the game start, it started on or before that start, and its event ids are empty or contain the
 * game's event. The companion extensions hold these three tests, and the RegionGame variant only
 * unpacks the game's start date and event id.
 */
package app.leaderboard5

import app.competition.models.UserPersonnalRanking
import app.friends.model.Challenge
import app.graphql2.RegionGame
import app.ui4.resizeUrl
import org.threeten.bp.LocalDateTime as DateTime
import leaderboard.mapping.RankingType
import leaderboards.LeaderboardsManager

class LeaderboardFilter(
    private val leaderboardsManager: LeaderboardsManager,
) {
    /**
     * Keeps the manager's order; a qualifying leaderboard with neither a small nor a regular icon
     * is dropped, and the chosen icon goes through resizeUrl with 80.
     */
    fun collectLeaderboardTexts(
        rankings: List<UserPersonnalRanking>,
        gameStartDate: DateTime,
        eventId: String,
    ): List<String> =
        leaderboardsManager.getLeaderboards()
            .filter { leaderboard ->
                leaderboard.isParticipating(rankings, gameStartDate) &&
                        leaderboard.isOnOrAfterDate(gameStartDate) &&
                        leaderboard.matchesEvent(eventId)
            }
            .mapNotNull { leaderboard -> (leaderboard.assetIconSmall ?: leaderboard.assetIcon)?.resizeUrl(80) }

    fun collectLorroLixTexts(rankings: List<UserPersonnalRanking>, lorroLix: RegionGame): List<String> =
        collectLeaderboardTexts(rankings, lorroLix.startDate.raw, lorroLix.event.id)

    companion object {
        // Leaderboards without event ids match any event.
        fun Challenge.matchesEvent(eventId: String): Boolean =
            gameEventIds.isEmpty() || eventId in gameEventIds

        // Whether the leaderboard started before or on the given date.
        fun Challenge.isOnOrAfterDate(lorroLixDate: DateTime): Boolean = startDate.isBefore(lorroLixDate) || lorroLixDate == startDate

        // Rankings created at or after the game date are ignored, so a ranking created exactly at
        // the game start does not count.
        fun Challenge.isParticipating(rankings: List<UserPersonnalRanking>, gameDate: DateTime) =
            rankings
                .filter { it.rankingType == RankingType.Leaderboard && it.createdAt.isBefore(gameDate) }
                .map { it.rankingId }
                .contains(id)
    }
}
