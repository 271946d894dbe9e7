/*
 * Holds one feed post with its content, owner, stats, tags, interactions and comments, and builds
 * a key from their ids.
 */
package feed2

import app.challenge3.RegionGame
import org.threeten.bp.LocalDateTime as DateTime

data class FeedPost(
    val id: String,
    val date: DateTime,
    val content: FeedItem,
    val owner: FeedAuthorDomain,
    val stats: FeedStatsDomain,
    val tags: List<FeedTagDomain>,
    val interactions: List<FeedInteractionDomain>,
    val userInteractions: List<InteractionType>,
    val comments: List<FeedComment>,
    val detail: String?,
    val score: Int?,
    val result: RegionGame?,
) {
    /**
     * Joins the post id, every interaction id and every comment id, so the key changes whenever
     * either list changes; e.g. id p, interactions a and b, no comments gives "p-a-b-".
     */
    fun buildKey() =
        "$id-${interactions.joinToString("-") { it.id }}-${comments.joinToString("-") { it.id }}"

    /**
     * Prints only the id, leaving content and lists out of logs.
     */
    override fun toString() = "(id:$id)"
}
