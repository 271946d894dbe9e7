/*
 * Suspend block that runs a FeedVoteAction, built from the feed handler, cursor and query, inside
 * coroutineScope, so invoke returns only after that work and its children finish.
 */
package app.feed4

import feed.ui.FeedVoteAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class LoadDataLambda(
    private val viewModel: GameChatViewModel,
    private val query: String,
    private val cursor: String?,
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope(FeedVoteAction(viewModel.feedViewModelHandler, cursor, query))
    }
}
