/*
 * Holds a team's required id and name plus an optional image and color.
 */
package app.graphql2

data class FeedTeamFrag(
    val id: String,
    val name: String,
    val image: String?,
    val color: String?
)
