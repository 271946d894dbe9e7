package app.ui.glue

import app.screens2.GameThreadsFeedScreen
import app.tracking.AnalyticsTracker
import app.tracking.StringCallback

/**
 * Builds the game-threads route with the id as friendId and hands it to fullScreenNavigator.
 */
class NavigateFullScreenById(private val fullScreenNavigator: AnalyticsTracker) : StringCallback {
    override fun invoke(id: String) {
        fullScreenNavigator.navigate(
            GameThreadsFeedScreen.buildRoute(
                friendId = id,
            ),
        )
    }
}
