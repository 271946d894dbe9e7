package app.ui.glue

import feed.ui.FeedSettingsNavGraph
import app.navigation.NavigationHelper
import app.navigation.callbacks.VoidCallback4
import s5.l0_2

/**
 * Always opens FeedSettingsNavGraph, since no argument can change the target.
 */
class NavigateToDefaultScreen(private val navController: l0_2) : VoidCallback4 {
    override fun invoke() {
        NavigationHelper.navigate(navController, FeedSettingsNavGraph)
    }
}
