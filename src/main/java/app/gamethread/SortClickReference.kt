/*
 * Dispatches a ShowSortByBottomSheet event that carries the sort order current at click time, read
 * from the repository flow.
 */
package app.gamethread

import app.feed4.FeedEvent
import app.feed4.GameChatViewModel

class SortClickReference(private val viewModel: GameChatViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.dispatchUiEffect(
            FeedEvent.ShowSortByBottomSheet(viewModel.repository.sortOrderFlow.value)
        )
    }
}
