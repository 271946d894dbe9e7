/*
 * Holds one team's display data; only name and id are required.
 */
package app.graphql2

data class GameTeamFragment(
    val name: String,
    val shirtUrlHome: String?,
    val shirtUrlAway: String?,
    val id: String,
    val alias: String?,
    val color: String?,
    val assetLogoUrl: String?,
)
