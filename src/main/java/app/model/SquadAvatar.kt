/*
 * Pairs an avatar id with its url; equality and hashing come from both fields.
 */
package app.model

data class SquadAvatar(
    val id: String,
    val url: String
)
