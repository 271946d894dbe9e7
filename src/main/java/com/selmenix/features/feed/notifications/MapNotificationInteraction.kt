/*
 * Returns a copy of the post in which replaceFirstMatch swaps the first comment accepted by the id
 * match lambda for the patch lambda built from stats. All other post fields are copied unchanged.
 */
package com.selmenix.features.feed.notifications

import feed2.FeedPost
import feed2.FeedStatsDomain
import app.ui4.replaceFirstMatch

internal class MapNotificationInteraction(
    private val stats: FeedStatsDomain,
    private val idUpdateToFind: String,
): (FeedPost) -> FeedPost{

    override fun invoke(uiState: FeedPost): FeedPost {
        return uiState.copy(comments = uiState.comments.replaceFirstMatch(
            value = FeedNotificationsCommentPatchLambda(patch = stats),
            match = FeedNotificationsCommentIdMatchLambda(commentId = idUpdateToFind),
        ))
    }
}
