/*
 * Holds a competition division, where logo and defaultNbPlayerPoint may be null and the other
 * fields may not.
 */
package app.graphql2

data class CompetitionDivision(
    val id: String,
    val name: String,
    val logo: Logo?,
    val trackingName: String,
    val defaultNbPlayerPoint: Int?
){
    data class Logo(
        val __typename: String,
        val competitionDivisionLogos: CompetitionDivisionLogos
    )
}
