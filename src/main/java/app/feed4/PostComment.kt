/*
 * Runs a DownVoteAction inside coroutineScope, returning only after it and its children finish.
 */
package app.feed4

import feed.ui.DownVoteAction
import kotlinx.coroutines.coroutineScope

internal suspend fun PostComment(viewModel: GameChatViewModel, postId: String, enterText: String?) {
    coroutineScope(feed.ui.DownVoteAction(viewModel.feedViewModelHandler, enterText, postId))
}
