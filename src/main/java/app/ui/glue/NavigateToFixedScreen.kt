package app.ui.glue

import app.navigation.NavigationHelper
import app.beldavex.season.SeasonNavGraph
import app.navigation.callbacks.VoidCallback7
import s5.l0_2

/**
 * Always opens SeasonNavGraph, since no argument can change the target.
 */
class NavigateToFixedScreen(private val navController: l0_2) : VoidCallback7 {
    override fun invoke() {
        NavigationHelper.navigate(navController, SeasonNavGraph)
    }
}
