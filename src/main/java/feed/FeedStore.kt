/*
 * Holds the current feed list, with suspending calls that replace or clear it.
 */
package feed

interface FeedStore {
    val items: List<FeedListItem>
    suspend fun replaceItems(items: List<FeedListItem>)
    suspend fun clearItems()
}
