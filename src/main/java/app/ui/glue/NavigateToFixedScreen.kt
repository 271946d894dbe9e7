/*
 * Implements VoidCallback7 as a single navigation to SeasonNavGraph through NavigationHelper,
 * using the NavHostController given at construction.
 */
package app.ui.glue

import app.navigation.NavigationHelper
import app.beldavex.season.SeasonNavGraph
import app.navigation.callbacks.VoidCallback7
import androidx.navigation.NavHostController

class NavigateToFixedScreen(private val navController: NavHostController) : VoidCallback7 {
    override fun invoke() {
        NavigationHelper.navigate(navController, SeasonNavGraph)
    }
}
