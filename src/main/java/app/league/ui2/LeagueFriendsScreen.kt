/*
 * Shows UserLeagueCompetitionScreen, records one analytics event when it enters composition, and
 * maps its callbacks to navigation. Two navigators are in play: back, divisions and profile taps
 * go through the full-screen navigator read from a composition local, while league rankings go
 * through the navigator passed in. Friends are opened only through the caller's openFriends
 * callback.
 */
package app.league.ui2

import account.sync.UserSync
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.callbacks3.VoidCallback
import app.league.actions.OpenUserLeague
import app.league.screens.LeagueDivisionsScreen
import app.league.screens.LeagueRankingScreen
import app.logging.Analytics
import app.game.FullScreenNavigatorHolder
import app.screens.ProfileScreen
import app.screens.PublicProfileScreen
import app.user.LocalUserManager
import com.selmenix.feature.league.core.ui.UserLeagueCompetitionScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun showLeagueFriends(
    openFriends: VoidCallback,
    navigator: DestinationsNavigator,
) {
    // The cast fails with a ClassCastException if the provided full-screen navigator is not a
    // DestinationsNavigator.
    val fullScreenNavigator = FullScreenNavigatorHolder.localFullScreenNavigator.current as DestinationsNavigator
    // Only the manager is captured at composition; getUser() runs at tap time, so the check
    // compares against whoever is signed in when the tab is chosen.
    val userManager: UserSync = LocalUserManager.current
    // Keyed on Unit, the effect runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        Analytics.trackEvent(OpenUserLeague)
    }
    UserLeagueCompetitionScreen(
        onBackClick = { fullScreenNavigator.popBackStack() },
        onGoToLeagueRankings = { divisionId -> fullScreenNavigator.navigate(LeagueDivisionsScreen.createRoute(divisionId)) },
        onTabSelected = { publicId, tab ->
            fullScreenNavigator.navigate(
                if (userManager.getUser().publicId == publicId) {
                    // A tapped id equal to the current user's publicId opens the user's own
                    // profile, so "abc" tapped by user "abc" never reaches the public route.
                    ProfileScreen
                } else {
                    // Any other id opens the public profile, with the origin taken from the
                    // selected tab.
                    PublicProfileScreen.buildRoute(publicId, tab.origin)
                },
            )
        },
        goToFriends = openFriends::invoke,
        goToLeagueRankings = { leagueRankingId ->
            navigator.navigate(LeagueRankingScreen.createRoute(leagueRankingId))
        },
    )
}
