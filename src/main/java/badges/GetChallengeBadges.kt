package badges

import app.competition.models.RankingTarget
import app.competition.models.UserPersonnalRanking

/** The small icons of the user's challenge leaderboards that a game counts for: its league's or its event's. */
class GetChallengeBadges {
    fun getBadges(rankings: List<UserPersonnalRanking>, leagueId: String?, eventId: String): List<String> =
        rankings.map { it.target }
            .filterIsInstance<RankingTarget.Leaderboard>()
            .filter { it.id == leagueId || it.id == eventId }
            .map { it.assetIconSmall }
}
