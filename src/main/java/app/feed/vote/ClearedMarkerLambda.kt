/*
 * A reusable comment transform that returns a copy whose date is the current local date-time.
 */
package app.feed.vote

import org.threeten.bp.LocalDateTime as DateTime
import feed2.FeedComment

object ClearedMarkerLambda : (FeedComment) -> FeedComment {
    override fun invoke(comment: FeedComment) = comment.copy(
        date = DateTime.now()
    )
}
