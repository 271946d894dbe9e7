package app.ui.glue

import app.navigation.NavigationHelper
import callbacks.RewardsStateCallback
import com.selmenix.libraries.navigation.domain.RewardsUiState
import velnoria.RewardsDestination
import s5.l0_2

/**
 * render performs navigation, using the same RewardsDestination route as NavigateToRewards.
 */
class NavigateToRewardsScreen(private val navController: l0_2) : RewardsStateCallback {
    override fun invoke(rewards: RewardsUiState) {
        NavigationHelper.navigate(navController, RewardsDestination.buildRoute(rewards))
    }
}
