/*
 * Navigation destination with no arguments that renders LeaguesRewardsScreen. It doubles as its
 * own Direction, so callers navigate to the object directly instead of building a route.
 */
package app.league.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.league.ui2.LeaguesRewardsScreen
import androidx.navigation.NavDeepLink
import androidx.navigation.NamedNavArgument
import v50.b_2
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object EndPeriodRecapScreen : LeagueScreen<Unit>, b_2<Unit>, Direction {
    override val baseRoute: String get() = "end_period_recap"
    override val route: String get() = "end_period_recap"
    override val arguments: List<NamedNavArgument> get() = emptyList()
    override val deepLinks: List<NavDeepLink> get() = emptyList()
    /**
     * Uses the library's default style rather than a custom league transition.
     */
    override val style: DestinationStyle get() = DestinationStyle.Default

    /**
     * Any bundle, including null, maps to Unit because the screen takes no arguments.
     */
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        LeaguesRewardsScreen(navigator = c())
    }
}
