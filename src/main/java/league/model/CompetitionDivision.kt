/*
 * Holds one division's id, name, logos and rank; every field has a default.
 */
package league.model

data class CompetitionDivision(
    val id: String = "",
    val name: String = "",
    val icon: CompetitionDivisionLogos = CompetitionDivisionLogos(),
    val rank: Int = Int.MAX_VALUE,
)
