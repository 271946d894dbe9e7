/*
 * Predicate matching feed list items whose feedId equals the target post's id.
 */
package app.gamethread

import feed2.FeedPost
import feed.FeedListItem

class IdMatchPredicate(private val target : FeedPost) : (FeedListItem) -> Boolean{
    override fun invoke(it: FeedListItem) = it.feedId == target.id
}
