package competition

import app.competition.models.UserModel

/** The league points of the user's current period, as the games header shows and measures them. */
fun UserModel.totalXp(): Int = periodCompetitionLeague?.leaguePoints ?: 0

/** Whether the user is a club subscriber. */
fun UserModel.hasSubscription(): Boolean = clubSubscription != null
