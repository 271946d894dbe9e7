/*
 * Does the same navigation as NavigateToSourcePage, exposed through StringRequestCallback's
 * onStringRequest: sourceId and VoteSource build a FeedVotesScreen votes route for
 * NavigationHelper.
 */
package app.ui.glue

import app.feed.VoteSource
import app.feed.screens.FeedVotesScreen
import app.navigation.NavigationHelper
import app.callbacks2.StringRequestCallback
import androidx.navigation.NavHostController

class NavigateToSourceRoute(private val navController: NavHostController) : StringRequestCallback {
    override fun onStringRequest(sourceId: String, source: VoteSource) {
        NavigationHelper.navigate(
            navController,
            FeedVotesScreen.votesRoute(sourceId = sourceId, source = source),
        )
    }
}
