/*
 * Hosts the end-of-period recap screen and wires its two callbacks. Picking a reward navigates to
 * the rewards route built from that state and pops the recap entry off the back stack. Going back
 * navigates up.
 */
package app.league.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selmenix.libraries.navigation.domain.RewardsUiState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import ui.recap.endperiod.EndPeriodRecapScreen
import velnoria.RewardsDestination

@Composable
fun LeaguesRewardsScreen(navigator: DestinationsNavigator) {
    EndPeriodRecapScreen(
        goToReward = remember(navigator) {
            { destination: RewardsUiState ->
                navigator.navigate(
                    RewardsDestination.buildRoute(destination),
                    builder = NavigateToEndPeriodRecap
                )
            }
        },
        goBack = remember(navigator) {
            { navigator.navigateUp() }
        }
    )
}
