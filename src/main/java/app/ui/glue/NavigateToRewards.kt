/*
 * Implements app.navigation.callbacks.RewardsStateCallback by building a RewardsDestination route
 * from the given RewardsUiState and navigating there with NavigationHelper.
 */
package app.ui.glue

import app.navigation.NavigationHelper
import app.navigation.callbacks.RewardsStateCallback
import com.selmenix.libraries.navigation.domain.RewardsUiState
import velnoria.RewardsDestination
import androidx.navigation.NavHostController

class NavigateToRewards(private val navController: NavHostController) : RewardsStateCallback {
    override fun invoke(rewards: RewardsUiState) {
        NavigationHelper.navigate(navController, RewardsDestination.buildRoute(rewards))
    }
}
