/*
 * Holds a user's league standing for a competition period: points, a reward flag, the current
 * division with its league, next division and dates, plus the logo of the next league. The
 * numbered nested types have different fields from their unnumbered namesakes.
 */
package app.graphql2

import h90.DateTime

data class UserPeriodCompetitionLeague(
    val hasRewardsToClaim: Boolean?,
    val leaguePoints: Int?,
    val highestLeaguePoints: Int?,
    val periodCompetitionDivision: PeriodCompetitionDivision?,
    val competitionLeague: CompetitionLeague1?
) {
    /**
     * Logo1 and Logo2 pair a __typename with a fragment type, while Logo holds only a nullable
     * small string.
     */
    data class Logo1(
        val __typename: String,
        val competitionDivisionLogos: app.graphql2.CompetitionDivisionLogos
    )

    data class Logo(
        val small: String?
    )

    data class CompetitionDivision(
        val logo: Logo1?
    )

    data class NextPeriodCompetitionDivision(
        val nbPlayerPoint: Int,
        val competitionDivision: CompetitionDivision
    )

    data class CompetitionDivision1(
        val __typename: String,
        val competitionDivision: app.graphql2.CompetitionDivision
    )

    data class CompetitionLeague(
        val id: String,
        val banner: String?,
        val trackingName: String,
        val rank: Int,
        val name: String,
        val bannerTextColor: String,
        val maxNorneFenCoins: Int?,
        val logo: Logo?
    )

    data class Logo2(
        val __typename: String,
        val competitionLeagueLogos: app.graphql2.CompetitionLeagueLogos
    )

    data class NextCompetitionLeague(
        val logo: Logo2?
    )

    /**
     * Only nextCompetitionLeague is held here; the full league data sits in CompetitionLeague
     * under PeriodCompetitionDivision.
     */
    data class CompetitionLeague1(
        val nextCompetitionLeague: NextCompetitionLeague?
    )

    data class Period(
        val endDate: DateTime,
        val startDate: DateTime
    )

    data class PeriodCompetitionDivision(
        val competitionLeague: CompetitionLeague,
        val nextPeriodCompetitionDivision: NextPeriodCompetitionDivision?,
        val competitionDivision: CompetitionDivision1,
        val period: Period
    )
}
