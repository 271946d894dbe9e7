/*
 * Immutable squad avatar data: an id, an image url and two gradient strings.
 */
package squad3

data class SquadAvatarModel(
    val id: String,
    val url: String,
    val gradientStart: String,
    val gradientEnd: String,
)
