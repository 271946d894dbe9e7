package app.league.ui2

import account.sync.UserSync
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.callbacks3.VoidCallback
import app.league.actions.OpenUserLeague
import app.league.screens.LeagueDivisionsScreen
import app.league.screens.LeagueRankingScreen
import app.logging.Analytics
import app.navigation.LocalFullScreenNavigator
import app.screens.ProfileScreen
import app.screens.PublicProfileScreen
import app.user.LocalUserManager
import com.selmenix.feature.league.core.ui.UserLeagueCompetitionContent
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun showLeagueFriends(
    openFriends: VoidCallback,
    navigator: DestinationsNavigator,
) {
    // Back, divisions and profiles use the full-screen navigator. League ranking uses the passed
    // navigator.
    val fullScreenNavigator = LocalFullScreenNavigator.current
    val userManager: UserSync = LocalUserManager.current
    // Keyed on Unit, so the open event is logged once per entry into composition.
    LaunchedEffect(Unit) {
        Analytics.trackEvent(OpenUserLeague)
    }
    UserLeagueCompetitionContent(
        onBackClick = fullScreenNavigator::popBackStack,
        onDivisionsClick = { divisionId -> fullScreenNavigator.navigate(LeagueDivisionsScreen.createRoute(divisionId)) },
        onProfileClick = { publicId, origin ->
            fullScreenNavigator.navigate(
                if (userManager.user.id == publicId) {
                    // Tapping one's own entry opens the private profile instead of the public one.
                    // The check compares the current user's id with the tapped public id.
                    ProfileScreen
                } else {
                    PublicProfileScreen.buildRoute(publicId, origin)
                },
            )
        },
        onNavigateToFriends = openFriends::invoke,
        onNavigateToLeagueRanking = { leagueRankingId ->
            navigator.navigate(LeagueRankingScreen.createRoute(leagueRankingId))
        },
    )
}
