/*
 * Models one league ranking row: a user, a required rank, and an optional lastRank and points.
 */
package app.graphql2

import app.inputs.AvatarFrame

data class LeagueRanking (
    val user: User,
    val rank: Int,
    val lastRank: Int?,
    val points: Int?
) {
    /**
     * A user's small logo sits under periodCompetitionInfos, periodCompetitionDivision,
     * competitionDivision and logo, and every step except competitionDivision is nullable, so
     * reading it needs a null check at each level.
     */
    data class User(
        val publicId: String,
        val name: String,
        val avatar2d: String?,
        val telsaTo: Boolean?,
        val periodCompetitionInfos: PeriodCompetitionInfos?,
        val avatarFrame: AvatarFrame?,
        val clubSubscription: ClubSubscription?
    )

    data class ClubSubscription(
        val serial: Int
    )

    data class PeriodCompetitionInfos(
        val periodCompetitionDivision: PeriodCompetitionDivision?
    )

    data class PeriodCompetitionDivision(
        val competitionDivision: CompetitionDivision
    )

    data class CompetitionDivision(
        val logo: Logo?
    )

    data class Logo(
        val small: String?
    )
}
