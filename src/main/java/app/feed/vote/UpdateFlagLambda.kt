/*
 * Callable reducer that returns a copy of the detail UI state with only the comment banner's
 * button visibility replaced by the given flag.
 */
package app.feed.vote

internal class UpdateFlagLambda(private val enabled: Boolean) {

	suspend operator fun invoke(state: FeedDetailScreenUiState): FeedDetailScreenUiState {
		return state.copy(
			commentBanner = state.commentBanner.copy(
				isButtonVisible = enabled
			)
		)
	}
}
