package challenge

import app.competition.models.UserModel

/** Whether the user takes part in a challenge: joining one gives the user a ranking under its id. */
object ChallengeCheck {
    fun hasJoined(user: UserModel, leaderboardId: String): Boolean =
        user.rankings.any { it.rankingId == leaderboardId }
}
