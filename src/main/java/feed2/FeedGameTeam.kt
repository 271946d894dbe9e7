/*
 * Holds a team's id, name, image and color for either side of a FeedGame.
 */
package feed2

data class FeedGameTeam(
    val id: String,
    val name: String,
    val image: String,
    val color: String,
)
