package recap

import aa.avatarUrl
import app.competition.models.UserModel
import userinfo.personalRankingArchive

/** Builds the end-of-period recap from the user's archived ranking of the last period; without one it is empty. */
class RecapConverter {
    operator fun invoke(user: UserModel): RecapState {
        val archive = user.personalRankingArchive
        val league = archive?.competitionLeague
        return RecapState(
            title = league?.divisionName.orEmpty(),
            imageUrl = league?.divisionIcon?.large.orEmpty(),
            avatar = user.avatarUrl(),
            points = archive?.points ?: 0,
            games = (archive?.betsWon ?: 0) + (archive?.betsLost ?: 0),
            rank = archive?.rank ?: 0,
            // A rank at or above the best one the user has reached counts as a record.
            isNewRecord = archive != null && user.bestRank?.let { archive.rank <= it } == true,
        )
    }
}
