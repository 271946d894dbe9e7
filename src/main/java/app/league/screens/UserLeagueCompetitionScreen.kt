/*
 * Navigation destination with no arguments that renders showLeagueFriends, passing it a
 * VoidCallback and the value of c(). Like the other league screens without arguments, it is its
 * own Direction, so navigation targets the object directly. It uses the default style.
 */
package app.league.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.callbacks3.VoidCallback
import app.league.ui2.showLeagueFriends
import androidx.navigation.NavDeepLink
import androidx.navigation.NamedNavArgument
import v50.b_2
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object UserLeagueCompetitionScreen : LeagueScreen<Unit>, b_2<Unit>, Direction {
    override val baseRoute: String get() = "user_league_competition_screen"
    /**
     * Matches baseRoute because there are no path arguments to add.
     */
    override val route: String get() = "user_league_competition_screen"
    override val arguments: List<NamedNavArgument> get() = emptyList()
    override val deepLinks: List<NavDeepLink> get() = emptyList()
    override val style: DestinationStyle get() = DestinationStyle.Default

    /**
     * Returns Unit for any bundle, including null, since there is nothing to parse.
     */
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The friend-invite opener (VoidCallback) is looked up by class on each call of Content, not stored here.
        showLeagueFriends(d().f(VoidCallback::class), c())
    }
}
