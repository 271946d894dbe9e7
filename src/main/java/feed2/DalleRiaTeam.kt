/*
 * Holds a team's category id, id, name, color and logo as strings.
 */
package feed2

data class DalleRiaTeam(
    val categoryId: String,
    val id: String,
    val name: String,
    val color: String,
    val logo: String
)
