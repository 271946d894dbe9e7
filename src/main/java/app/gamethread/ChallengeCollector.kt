package app.gamethread

import q70.a1_2
import q70.k0_2
import t70.c1_2
import ui.launchCollection

class ChallengeCollector(private val viewModel: FeedViewModel2){
    fun collect(scope: k0_2): Any? {
        // Set before the flow is collected, so it is already in place for the first emission.
        viewModel.scope = scope
        val news = viewModel.lifecycleObserver
            .isAppInForeground()

        // refresh the view model on every emission of the active flow
        return c1_2({ viewModel.refresh() }, news).launchCollection(scope, a1_2.a)
    }
}
