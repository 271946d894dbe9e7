/*
 * Holds three optional logo strings, small, medium and large, each of which may be null.
 */
package app.graphql2

data class CompetitionLeagueLogos(
  val small: String?,
  val medium: String?,
  val large: String?
)
