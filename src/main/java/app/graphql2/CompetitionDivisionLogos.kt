/*
 * Holds three optional logo strings for a competition division, one per size.
 */
package app.graphql2

data class CompetitionDivisionLogos(
    val large: String?,
    val medium: String?,
    val small: String?
)
