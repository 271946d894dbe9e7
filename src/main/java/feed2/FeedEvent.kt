/*
 * Holds an event's id, display name and image, as referenced by each FeedGame.
 */
package feed2

data class FeedEvent(
    val id: String,
    val name: String,
    val image: String,
)
