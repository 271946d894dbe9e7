/*
 * Maps a FeedComment to a copy whose stats are replaced by the captured patch. Every other field
 * keeps its value.
 */
package com.selmenix.features.feed.notifications

import feed2.FeedComment
import feed2.FeedStatsDomain

internal class FeedNotificationsCommentPatchLambda(private val patch: FeedStatsDomain) :
    (FeedComment) -> FeedComment {
    override fun invoke(feedComment: FeedComment): FeedComment {
        return feedComment.copy(stats = patch)
    }
}
