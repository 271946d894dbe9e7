package app.competition.models

/**
 * State of a user's competition league for a [period].
 *
 * @property nextDivisionPoints Next points to earn next division. Only in some cases
 * @property nextLeagueIcons Next league icons to earn next league. Only in some cases.
 * @property hasRewardsToClaim Is any rewards pending for the user?
 */
data class UserPeriodCompetitionLeague(
    val leaguePoints: Int?,
    val highestLeaguePoints: Int?,
    val division: UserCompetitionDivision,
    val league: UserCompetitionLeague,
    val period: app.subscription.model.Period,
    val nextDivisionPoints: Int?,
    val nextDivisionIcon: UserCompetitionDivisionLogos?,
    val nextLeagueIcons: UserCompetitionLeagueLogos?,
    val hasRewardsToClaim: Boolean,
)
