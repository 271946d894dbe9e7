package app.leaderboard4

import app.graphql2.CompetitionLeagueNext
import app.graphql2.PeriodCompetitionDivision
import app.competition.models.UserCompetitionDivision
import app.competition.models.UserCompetitionDivisionLogos
import app.competition.models.UserPeriodCompetitionLeague
import app.friends.model.PeriodDates
import app.graphql2.UserPeriodCompetitionLeague as GraphqlUserPeriodCompetitionLeague
import app.util.DateFormats

class CompetitionMapper {

    /**
     * Returns null only when the fragment has no periodCompetitionDivision. Every other field
     * below has a fallback or may stay null.
     */
    fun mapFragment(fragment: GraphqlUserPeriodCompetitionLeague): UserPeriodCompetitionLeague? {
        val periodCompetitionDivision = fragment.periodCompetitionDivision
            ?: return null
        val division = periodCompetitionDivision.competitionDivision.competitionDivisionFragment
        // Missing logos give empty logos, and a missing level becomes 0.
        val competitionDivision = UserCompetitionDivision(
            division.id,
            division.name,
            division.logo?.competitionDivisionLogos?.mapLabels() ?: UserCompetitionDivisionLogos(),
            division.color,
            division.level ?: 0,
        )
        val leaguePoints = fragment.leaguePoints
        val highestLeaguePoints = fragment.highestLeaguePoints
        val period = periodCompetitionDivision.period
        // PeriodDates takes the end date first, then the start date. Swapping them would invert
        // the period.
        val periodDates = PeriodDates(period.endDate, period.startDate)
        val info = periodCompetitionDivision.division
        // A null name becomes an empty string. endDate is stored as epoch milliseconds, and
        // rewardId is null when there is no reward.
        val periodDivision = PeriodCompetitionDivision(
            info.id,
            info.leagueId,
            info.name ?: "",
            info.description,
            info.usersCount,
            DateFormats.toEpochMillis(info.endDate),
            info.reward?.id,
            info.rank,
        )
        // competitionLeague may be absent, so rank and leagueIcons can be null. Unlike division
        // logos, leagueIcons get no empty default.
        val competitionLeague = periodCompetitionDivision.competitionLeague
        val rank = competitionLeague?.rank
        val leagueIcons = competitionLeague?.logo?.competitionLeagueLogo?.competitionDivisionLogos?.mapLabels()
        // A null flag counts as no rewards to claim.
        val hasRewardsToClaim = fragment.hasRewardsToClaim == true
        // Null when any link in the chain is missing. If present, each missing name, icon or video
        // becomes an empty string.
        val nextLeague = fragment.nextLeague?.league?.competitionLeague?.competitionLeagueNextFragment?.let {
            CompetitionLeagueNext(
                it.name ?: "",
                it.icon ?: "",
                it.videoUrl ?: "",
            )
        }
        return UserPeriodCompetitionLeague(
            leaguePoints = leaguePoints,
            highestLeaguePoints = highestLeaguePoints,
            competitionDivision = competitionDivision,
            periodCompetitionDivision = periodDivision,
            periodDates = periodDates,
            rank = rank,
            leagueIcons = leagueIcons,
            nextLeague = nextLeague,
            hasRewardsToClaim = hasRewardsToClaim,
        )
    }
}
