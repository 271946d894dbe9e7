package app.competition.models

import app.competition.league.CompetitionLeague
import app.reward3.Reward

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
    /** The league's ranking rewards, from the user's league fragment. */
    val rewards: List<Reward> = emptyList(),
) {
    /** The zone the league counts days in, as UserSync reads it. */
    val timezone: String get() = validTimezone
}
