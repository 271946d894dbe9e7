/*
 * Holds one archived ranking entry: its id, type, rank and day, optional counts of bets, coins and
 * points, and an optional period division.
 */
package app.graphql2

import org.threeten.bp.LocalDate
import app.inputs.RankingType

data class RankingArchiveLight(
    val rankingId: String,
    val betsWon: Int?,
    val betsLost: Int?,
    val rankingType: RankingType,
    val rank: Int,
    val coins: Int?,
    val points: Int?,
    val day: LocalDate,
    val periodCompetitionDivision: PeriodCompetitionDivision?
) {
    data class CompetitionDivision(
        val logo: Logo?,
        val name: String
    )

    data class CompetitionLeague(
        val rank: Int,
        val demoteAnim: String?,
        val promoteAnim: String?
    )

    data class Logo(
        val __typename: String,
        val competitionDivisionLogos: CompetitionDivisionLogos
    )

    /**
     * Present only when periodCompetitionDivision is set; it ties a league rank to a division name
     * and an optional logo.
     */
    data class PeriodCompetitionDivision(
        val id: String,
        val competitionLeague: CompetitionLeague,
        val competitionDivision: CompetitionDivision
    )
}
