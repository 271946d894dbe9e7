/*
 * Groups three sized logo strings, used as CompetitionDivision's icon field.
 */
package league.model

data class CompetitionDivisionLogos(
    val small: String = "",
    val medium: String = "",
    val large: String = "",
)
