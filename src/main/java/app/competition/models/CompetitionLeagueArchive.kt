/*
 * Records a past league period: its rank, the division name and icons, and optional promote or
 * demote animation URLs.
 */
package app.competition.models

data class CompetitionLeagueArchive(
    val periodId: String,
    val leagueRank: Int,
    val divisionName: String,
    val divisionIcon: UserCompetitionDivisionLogos,
    val promoteAnimationUrl: String?,
    val demoteAnimationUrl: String?,
)
