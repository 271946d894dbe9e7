/*
 * Returns a copy of the given UI state with isRefreshing set to true.
 */
package feed.ui

class CopyStateSuspend : suspend (FeedScreenUiState) -> FeedScreenUiState {
    override suspend fun invoke(state: FeedScreenUiState): FeedScreenUiState {
        return state.copy(
            isRefreshing = true,
        )
    }
}
