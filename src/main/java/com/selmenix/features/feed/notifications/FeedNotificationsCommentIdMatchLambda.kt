/*
 * A predicate that is true only for a FeedComment whose id equals the commentId given at
 * construction.
 */
package com.selmenix.features.feed.notifications

import feed2.FeedComment

internal class FeedNotificationsCommentIdMatchLambda(private val commentId: String) :
    (FeedComment) -> Boolean {
    override fun invoke(feedComment: FeedComment): Boolean {
        return feedComment.id == commentId
    }
}
