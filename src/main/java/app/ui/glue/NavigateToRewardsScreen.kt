/*
 * Has the same body as NavigateToRewards but implements the RewardsStateCallback from the
 * callbacks package, turning the RewardsUiState into a RewardsDestination route and navigating
 * there.
 */
package app.ui.glue

import app.navigation.NavigationHelper
import callbacks.RewardsStateCallback
import com.selmenix.libraries.navigation.domain.RewardsUiState
import velnoria.RewardsDestination
import androidx.navigation.NavHostController

class NavigateToRewardsScreen(private val navController: NavHostController) : RewardsStateCallback {
    override fun invoke(rewards: RewardsUiState) {
        NavigationHelper.navigate(navController, RewardsDestination.buildRoute(rewards))
    }
}
