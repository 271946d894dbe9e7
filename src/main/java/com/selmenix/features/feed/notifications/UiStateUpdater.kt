/*
 * Ignores the state it receives and returns the captured state with the view model's paged loader
 * set as pagingDelegate, so each write replaces the whole UI state.
 */
package com.selmenix.features.feed.notifications

import feed.notification.FeedNotificationViewModelUiState

internal class UiStateUpdater(private val state: FeedNotificationViewModelUiState,
                             private val model:FeedNotificationsViewModel): suspend (FeedNotificationViewModelUiState) -> FeedNotificationViewModelUiState{

    override suspend fun invoke(uiState: FeedNotificationViewModelUiState): FeedNotificationViewModelUiState {
        return state.copy(pagingDelegate =model. pagedLoader)
    }
}
