package app.competition.league

import app.competition.models.UserCompetitionDivision

/** One league of the user's league ladder: its place in the ladder, its level and its divisions. */
data class CompetitionLeague(
    val index: Int,
    val level: Int,
    val divisions: List<UserCompetitionDivision>,
)
