package app.gamethread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach
import ui.launchCollection

class ChallengeCollector(private val viewModel: FeedViewModel2){
    fun collect(scope: CoroutineScope): Any? {
        // Set before the flow is collected, so it is already in place for the first emission.
        viewModel.scope = scope
        val news = viewModel.lifecycleObserver
            .isAppInForeground()

        // refresh the view model on every emission of the active flow
        return news.onEach { viewModel.refresh() }.launchCollection(scope, Dispatchers.Default)
    }
}
