/*
 * A comment transform that returns a copy with isDeleted set to true.
 */
package app.feed.vote

import feed2.FeedComment

object SeenMarkerLambda : (FeedComment) -> FeedComment {
    override fun invoke(comment: FeedComment) = comment.copy(isDeleted = true)
}
