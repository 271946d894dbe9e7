/*
 * A zero-argument callback that opens the feed detail route for the notification's post, with the
 * notification's own comment selected. Both ids are read from the ui state captured at
 * construction, not supplied by the caller.
 */
package com.selmenix.features.feed.notifications

import feed.notification.FeedNotificationItemUiState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.feed.screens.FeedDetailRoute

internal class FeedNotificationsNavigateLambda(
    private val navigator: DestinationsNavigator,
    private val uiState: FeedNotificationItemUiState
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            FeedDetailRoute.detailRouteWithDefaults(
                entryPostId = uiState.content.postId(),
                selectedEntryId = uiState.content.commentId(),
            )
        )
    }
}
