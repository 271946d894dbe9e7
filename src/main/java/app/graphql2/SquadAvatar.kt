/*
 * Avatar is optional, but when present all four strings are non-null.
 */
package app.graphql2

data class SquadAvatar(
    val avatar: Avatar?,
) {
    data class Avatar(
        val id: String,
        val url: String,
        val gradientStart: String,
        val gradientEnd: String,
    )
}
