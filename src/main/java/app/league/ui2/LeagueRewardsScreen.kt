/*
 * Shows RewardsScreen for one league on the shared background colour, logs an event once when it
 * enters composition, and forwards its back and loaded callbacks to the navigator.
 */
package app.league.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.graphics.paint.Color2
import app.graphics.paint.background
import app.league.actions.OpenLeagueDivisions
import app.league.divisions.RewardsScreen
import app.logging.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import velnoria.RewardsDestination

@Composable
fun showLeagueRewards(
    navigator: DestinationsNavigator,
    leagueId: String
) {
    LaunchedEffect(Unit) {
        // The event logged here is OpenLeagueDivisions, as named.
        Analytics.trackEvent(OpenLeagueDivisions)
    }
    // onLoaded builds a RewardsDestination route from the value RewardsScreen hands back and
    // pushes it on top of this screen.
    RewardsScreen(
        modifier = Modifier.fillMaxSize().background(Color2.background),
        leagueId = leagueId,
        onBack = { navigator.navigateUp() },
        onLoaded = { navigator.navigate(RewardsDestination.buildRoute(it)) }
    )
}
