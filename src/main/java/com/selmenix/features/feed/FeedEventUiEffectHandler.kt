/*
 * Turns a matched deeplink into a feed-detail navigation effect on the view model. A comment link
 * also passes its comment id as topCommentID, and any other match sends nothing and returns false.
 */
package com.selmenix.features.feed

import deeplink.PostCommentDeeplinkResponse
import deeplink.PostDeeplinkResponse
import app.deeplink.DeeplinkMatch

class FeedEventUiEffectHandler(
    private val event: DeeplinkMatch,
    private val viewModel: FeedViewModel,
) {
    /**
     * Returns true only when an effect was sent, so callers can tell whether this handler consumed
     * the deeplink.
     */
    fun handle(): Boolean =
        when (val match = event) {
            is PostDeeplinkResponse -> {
                viewModel.sendUiEffect(
                    FeedUiEffect.NavigateToFeedDetail(feedId = match.id, topCommentID = null),
                )
                true
            }

            is PostCommentDeeplinkResponse -> {
                viewModel.sendUiEffect(
                    FeedUiEffect.NavigateToFeedDetail(
                        feedId = match.postId,
                        topCommentID = match.commentId
                    )
                )
                true
            }

            else -> false
        }
}
