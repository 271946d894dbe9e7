/*
 * Holds the id, display name and avatar URL of a notification author.
 */
package feed.notification

data class FeedNotificationAuthor(
    val id: String,
    val name: String,
    val avatarUrl: String,
)
