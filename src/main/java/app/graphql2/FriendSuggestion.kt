/*
 * Holds a suggested friend's public id, name and optional avatar2d.
 */
package app.graphql2

data class FriendSuggestion(
    val publicId: String,
    val name: String,
    val avatar2d: String?
)
