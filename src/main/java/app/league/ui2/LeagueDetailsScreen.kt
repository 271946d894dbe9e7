/*
 * Hosts LeagueContent at full size for one league id and turns each callback it raises into a step
 * on the given navigator: back goes up, a division request opens the divisions route, and profile
 * requests open either a public profile or the profile graph.
 */
package app.league.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.league.screens.LeagueDivisionsScreen
import app.league2.LeagueContent
import app.profile.nav.ProfileNavGraph
import app.screens.PublicProfileScreen
import app.tracking.ProfileOrigin
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun showLeagueDetails(
    navigator: DestinationsNavigator,
    leagueId: String,
) {
    // A null origin falls back to ProfileOrigin.LeagueRanking before the public profile route is
    // built, and the user-profile callback opens the whole ProfileNavGraph rather than a single
    // screen.
    LeagueContent(
        modifier = Modifier.fillMaxSize(),
        leagueId = leagueId,
        onBack = { navigator.navigateUp() },
        // A null league is the league shown here.
        openLeagueDetails = { divisionId -> navigator.navigate(LeagueDivisionsScreen.createRoute(divisionId ?: leagueId)) },
        openPublicProfile = { publicId, origin ->
            navigator.navigate(PublicProfileScreen.buildRoute(publicId, origin ?: ProfileOrigin.LeagueRanking))
        },
        openUserProfile = {
            navigator.navigate(ProfileNavGraph)
        },
    )
}
