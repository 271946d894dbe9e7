package app.gamethread

import app.feed4.FeedEvent
import app.feed4.GameChatViewModel

class SortClickReference(private val viewModel: GameChatViewModel) : Function0<Unit> {
    override fun invoke() {
        // Reads the sort type when clicked, not when this reference is built.
        viewModel.sendEvent(
            FeedEvent.ShowSortByBottomSheet(viewModel.repository.sortType.value)
        )
    }
}
