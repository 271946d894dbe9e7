/*
 * Holds one user's ranking entry as immutable values: a required rank and timestamps, optional
 * tallies and previous rank, and nested user details; no code here computes or checks them.
 */
package app.graphql2

import app.inputs.AvatarFrame
import scalars.Timestamp

data class DranoVioUserRanking(
    val user: User,
    val rank: Int,
    val coins: Int?,
    val points: Int?,
    val betsWon: Int?,
    val betsLost: Int?,
    val lastRank: Int?,
    val createdAt: Timestamp,
    val updatedAt: Timestamp
) {
    data class ClubSubscription(
        val serial: Int
    )

    data class CompetitionDivision(
        val logo: Logo?
    )

    data class Logo(
        val small: String?
    )

    data class PeriodCompetitionDivision(
        val competitionDivision: CompetitionDivision
    )

    data class PeriodCompetitionInfos(
        val periodCompetitionDivision: PeriodCompetitionDivision?
    )

    /**
     * The small division logo sits at the end of the chain User, PeriodCompetitionInfos,
     * PeriodCompetitionDivision, CompetitionDivision, Logo, and most links in it are nullable.
     */
    data class User(
        val publicId: String,
        val name: String,
        val avatar2d: String?,
        val telsaTo: Boolean?,
        val periodCompetitionInfos: PeriodCompetitionInfos?,
        val clubSubscription: ClubSubscription?,
        val avatarFrame: AvatarFrame?
    )

}
