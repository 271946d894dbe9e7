/*
 * Returns a copy of the UI state with isLoading set to true, keeping every other field.
 */
package feed.notification

class ResetCopy : suspend (FeedNotificationViewModelUiState) -> FeedNotificationViewModelUiState {

  override suspend fun invoke(state: FeedNotificationViewModelUiState): FeedNotificationViewModelUiState =
    state.copy(isLoading = true)
}
