/*
 * Predicate that matches a feed comment whose id equals the given commentId.
 */
package feed.ui

import feed2.FeedComment

public class CommentIdMatcher public constructor(
    private val commentId: String,
) : (FeedComment) -> Boolean {
    override fun invoke(feedComment: FeedComment): Boolean {
        return feedComment.id == commentId
    }

}
