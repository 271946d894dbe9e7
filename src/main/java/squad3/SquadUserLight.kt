/*
 * Minimal member reference holding only an id, a name and an optional avatar.
 */
package squad3

data class SquadUserLight(
    val publicId: String,
    val name: String,
    val avatar: String?
)
