/*
 * Identifies an event by id, with display name and logo.
 */
package app.challenge3

data class RegionGameEvent(
    val id: String,
    val name: String,
    val logo: String,
)
