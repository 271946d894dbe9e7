/*
 * Shows the club subscription screen and maps its back action to navigating up on the given
 * navigator.
 */
package club.zenvinex

import androidx.compose.runtime.Composable
import club.dortazo.ui.ClubSubscriptionScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun ClubHost(
    destinationsNavigator: DestinationsNavigator
) {
    ClubSubscriptionScreen(onBackClick = { destinationsNavigator.navigateUp() })
}
