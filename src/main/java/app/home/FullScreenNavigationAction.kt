/*
 * Turns the received string into a GameThreadsFeedScreen route with buildRoute and navigates to it
 * through the injected AnalyticsTracker.
 */
package app.home

import app.analytics.AnalyticsTracker
import app.analytics.StringHandler
import app.screens2.GameThreadsFeedScreen

class FullScreenNavigationAction(
    private val fullScreenNavigator: AnalyticsTracker,
) : StringHandler {
    override fun invoke(value: String) {
        fullScreenNavigator.navigate(GameThreadsFeedScreen.buildRoute(value))
    }
}
