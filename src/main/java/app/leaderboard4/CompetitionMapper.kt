/*
 * Converts a GraphQL period competition league fragment into the app's UserPeriodCompetitionLeague
 * model. mapFragment reads the fragment's period division and builds the current division, league
 * and period from it. It then adds the optional next-division points and icons and the next
 * league's logos, and division logos go through mapLabels. No state is kept between calls, and the
 * result is null when the fragment has no period division.
 */
package app.leaderboard4

import androidx.compose.ui.graphics.Color
import app.competition.models.UserCompetitionDivision
import app.competition.models.UserCompetitionDivisionLogos
import app.competition.models.UserCompetitionLeague
import app.competition.models.UserCompetitionLeagueLogos
import app.competition.models.UserPeriodCompetitionLeague
import app.graphql2.UserPeriodCompetitionLeague as GraphqlUserPeriodCompetitionLeague
import app.subscription.model.Period
import app.ui4.parseColorOrNull

class CompetitionMapper {

    fun mapFragment(fragment: GraphqlUserPeriodCompetitionLeague): UserPeriodCompetitionLeague? {
        // Without a period division there is no division, league or period to build, so the
        // mapping returns null instead of a partial model.
        val periodCompetitionDivision = fragment.periodCompetitionDivision
            ?: return null
        val division = periodCompetitionDivision.competitionDivision.competitionDivision
        // Missing logos give empty logos, and a missing default point count becomes 0.
        val competitionDivision = UserCompetitionDivision(
            division.id,
            division.name,
            division.logo?.competitionDivisionLogos?.mapLabels() ?: UserCompetitionDivisionLogos(),
            division.trackingName,
            division.defaultNbPlayerPoint ?: 0,
        )
        // Both point values pass through unchanged from the fragment.
        val leaguePoints = fragment.leaguePoints
        val highestLeaguePoints = fragment.highestLeaguePoints
        // Period takes the start date first, then the end date.
        val period = Period(periodCompetitionDivision.period.startDate, periodCompetitionDivision.period.endDate)
        // A null banner becomes an empty string, and an unreadable text color stays unspecified.
        val league = periodCompetitionDivision.competitionLeague.let {
            UserCompetitionLeague(
                it.id,
                it.name,
                it.banner ?: "",
                it.trackingName,
                it.rank,
                it.bannerTextColor.parseColorOrNull() ?: Color.Unspecified,
                it.logo?.small,
                it.maxNorneFenCoins,
            )
        }
        // The next division and league may be absent, so their points and icons can be null.
        val nextDivision = periodCompetitionDivision.nextPeriodCompetitionDivision
        // The current league comes from the period division, but the next league's logos are read
        // from the fragment's own competitionLeague. A missing link anywhere in that chain leaves
        // nextLeagueIcons null, while a single missing size only becomes an empty string.
        val nextLeagueIcons = fragment.competitionLeague?.nextCompetitionLeague?.logo?.competitionLeagueLogos?.let {
            UserCompetitionLeagueLogos(it.small ?: "", it.medium ?: "", it.large ?: "")
        }
        // A null flag counts as false, so the model always gets a definite Boolean.
        val hasRewardsToClaim = fragment.hasRewardsToClaim == true
        return UserPeriodCompetitionLeague(
            leaguePoints = leaguePoints,
            highestLeaguePoints = highestLeaguePoints,
            division = competitionDivision,
            league = league,
            period = period,
            nextDivisionPoints = nextDivision?.nbPlayerPoint,
            nextDivisionIcon = nextDivision?.competitionDivision?.logo?.competitionDivisionLogos?.mapLabels(),
            nextLeagueIcons = nextLeagueIcons,
            hasRewardsToClaim = hasRewardsToClaim,
        )
    }
}
