/*
 * Wraps the shared all-leagues screen for this app's navigation. It logs a list-opened analytics
 * event and turns a tapped league id into navigation to that league's ranking route.
 */
package app.league.ui2

import app.logging.Analytics
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.league.actions.OpenLeaguesList
import app.league.screens.LeagueRankingScreen

@Composable
fun AllLeaguesScreen(navigator: DestinationsNavigator) {
    // Keyed on Unit, so the event fires once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        Analytics.trackEvent(OpenLeaguesList)
    }

    com.selmenix.feature.league.core.ui.allleagues.AllLeaguesScreen(
        modifier = Modifier.fillMaxSize(),
        openLeague = remember(navigator) {
            { leagueId: String ->
                navigator.navigate(LeagueRankingScreen.createRoute(leagueId))
            }
        }
    )
}
