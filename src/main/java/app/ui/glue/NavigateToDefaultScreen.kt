/*
 * Implements VoidCallback4 by sending the held NavHostController to FeedSettingsNavGraph through
 * NavigationHelper, and keeps no state besides that controller.
 */
package app.ui.glue

import feed.ui.FeedSettingsNavGraph
import app.navigation.NavigationHelper
import app.navigation.callbacks.VoidCallback4
import androidx.navigation.NavHostController

class NavigateToDefaultScreen(private val navController: NavHostController) : VoidCallback4 {
    override fun invoke() {
        NavigationHelper.navigate(navController, FeedSettingsNavGraph)
    }
}
