/*
 * Team identity: id, name and logo URL, with optional colour, shirt URLs and alias.
 */
package app.challenge3

data class RegionGameTeam(
    val id: String,
    val color: String?,
    val name: String,
    val shirtUrlHome: String?,
    val shirtUrlAway: String?,
    val alias: String?,
    val logoUrl: String,
)
