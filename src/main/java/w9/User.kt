package w9

import app.competition.models.UserModel
import app.competition.models.UserPersonnalRanking

/** The signed-in user as the profile header shows it. */
typealias User = UserModel

/** The best rank the user reached; 0 while there is none. */
val User.rank: Int get() = bestRank ?: 0

/** The user's coins. */
val User.score: Long get() = bankroll

/** The user's rankings, the current league first. */
val User.leagues: List<UserPersonnalRanking> get() = rankings

/** Points of a ranking; 0 before the first game counts. */
val UserPersonnalRanking.score: Int get() = points ?: 0

/** The matches the user bet on. */
val User.matchesPlayed: Int get() = betsCount

/** The line under the user's name on the share card: the league's season. */
val User.subtitle: String get() = league.seasonName.orEmpty()
