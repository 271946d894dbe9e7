/*
 * Treats a post as the same notification only when both its id and its comment count equal those
 * of the captured post.
 */
package com.selmenix.features.feed.notifications

import feed2.FeedPost

internal class SameNotificationMatcher(private val item: FeedPost): (FeedPost) -> Boolean{

    override fun invoke(uiState: FeedPost): Boolean {
        return uiState.id==item.id&&uiState.comments.size==item.comments.size
    }
}
