package app.ui.glue

import app.feed.VoteSource
import app.feed.screens.FeedVotesScreen
import app.navigation.NavigationHelper
import app.callbacks2.StringRequestCallback
import s5.l0_2

/**
 * sourceId and source go unchanged into FeedVotesScreen.votesRoute, the same route as
 * NavigateToSourcePage.
 */
class NavigateToSourceRoute(private val navController: l0_2) : StringRequestCallback {
    override fun onStringRequest(sourceId: String, source: VoteSource) {
        NavigationHelper.navigate(
            navController,
            FeedVotesScreen.votesRoute(sourceId = sourceId, source = source),
        )
    }
}
