/*
 * Passes the query straight to the handler's navigateToProfile and nothing else.
 */
package app.feed4

internal suspend fun LoadFeedSuspend(viewModel: GameChatViewModel, query: String) {
    viewModel.feedViewModelHandler.navigateToProfile(query)
}
