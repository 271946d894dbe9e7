/*
 * A one-argument callback that opens the feed detail route for the post in the captured item ui
 * state.
 */
package com.selmenix.features.feed.notifications

import feed.notification.FeedNotificationItemUiState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.feed.screens.FeedDetailRoute

internal class FeedNotificationsCommentNavigateLambda(
    private val navigator: DestinationsNavigator,
    private val uiState: FeedNotificationItemUiState
) :
    (String) -> Unit {
    /**
     * The selected entry is the commentId passed at call time, not the ui state's own comment id.
     * FeedNotificationsNavigateLambda reads that id from the ui state instead.
     */
    override fun invoke(commentId: String) {
        navigator.navigate(
            FeedDetailRoute.detailRouteWithDefaults(
                entryPostId = uiState.content.postId(),
                selectedEntryId = commentId,
            )
        )
    }
}
