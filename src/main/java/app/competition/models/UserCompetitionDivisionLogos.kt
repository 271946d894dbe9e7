/*
 * Holds a division's small, medium and large logo strings, each with a default.
 */
package app.competition.models

data class UserCompetitionDivisionLogos(
    val small: String = "",
    val medium: String = "",
    val large: String = "",
)
