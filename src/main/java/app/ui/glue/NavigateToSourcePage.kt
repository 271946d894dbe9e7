/*
 * Implements FeedVoteCallback by building a FeedVotesScreen votes route from sourceId and
 * VoteSource, both passed by name, and then navigating there through NavigationHelper.
 */
package app.ui.glue

import app.feed.VoteSource
import app.feed.screens.FeedVotesScreen
import app.navigation.NavigationHelper
import app.navigation.callbacks.FeedVoteCallback
import androidx.navigation.NavHostController

class NavigateToSourcePage(private val navController: NavHostController) : FeedVoteCallback {
    override fun invoke(sourceId: String, source: VoteSource) {
        NavigationHelper.navigate(
            navController,
            FeedVotesScreen.votesRoute(sourceId = sourceId, source = source),
        )
    }
}
