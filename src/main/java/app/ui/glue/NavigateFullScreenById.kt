package app.ui.glue

import app.screens2.GameThreadsFeedScreen
import app.callbacks2.StringHandler
import core.AnalyticsTracker

/**
 * Builds the game-threads route with the id as gameId and hands it to fullScreenNavigator.
 */
class NavigateFullScreenById(private val fullScreenNavigator: AnalyticsTracker) : StringHandler {
    override fun invoke(id: String) {
        fullScreenNavigator.navigate(
            GameThreadsFeedScreen.buildRoute(
                gameId = id,
            ),
        )
    }
}
