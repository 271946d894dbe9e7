/*
 * Identifies a league by id, with its name and timezone string.
 */
package app.challenge3

data class RegionGameLeague(
    val id: String,
    val name: String,
    val timezone: String
)
