/*
 * Holds a competition league's identity, rank, user count and display styling, plus the names of
 * the neighbouring leagues and its current division fragments.
 */
package app.graphql2

/**
 * Only name, rank, id, usersCount and bannerTextColor are non-null; every other field may be null.
 */
data class CompetitionLeagueFragment(
    val currentPeriodCompetitionDivisions: List<CurrentPeriodCompetitionDivision>?,
    val nextCompetitionLeague: NextCompetitionLeague?,
    val previousCompetitionLeague: PreviousCompetitionLeague?,
    val name: String,
    val rank: Int,
    val id: String,
    val banner: String?,
    val usersCount: Int,
    val logo: Logo?,
    val bannerTextColor: String,
    val accentColor: String?,
    val backgroundColor: String?,
    val maxNorneFenCoins: Int?
) {
    /**
     * Pairs the runtime __typename with the division's fragment data.
     */
    data class CurrentPeriodCompetitionDivision(
        val __typename: String,
        val periodCompetitionDivision: PeriodCompetitionDivision
    )

    data class NextCompetitionLeague(
        val name: String
    )

    data class PreviousCompetitionLeague(
        val name: String
    )

    data class Logo(
        val large: String?
    )
}
