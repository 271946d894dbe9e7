/*
 * Describes a competition division and its default player points.
 */
package app.competition.models

data class UserCompetitionDivision(
    val id: String,
    val name: String,
    val icon: UserCompetitionDivisionLogos,
    val trackingName: String,
    val defaultNbPlayerPoint: Int,
)
