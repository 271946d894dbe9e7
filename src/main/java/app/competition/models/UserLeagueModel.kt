package app.competition.models

import app.competition.league.CompetitionLeague

/**
 * The user's league: its leagues with their divisions, the zone it counts days in and its current
 * period.
 */
data class UserLeagueModel(
    val validCompetitionLeagueId: String,
    val validTimezone: String,
    val competitionLeagues: List<CompetitionLeague>,
    val seasonName: String?,
    val period: LeaguePeriod,
) {
    /** The zone the league counts days in, as UserSync reads it. */
    val timezone: String get() = validTimezone
}
