package season.screen

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.beldavex.season.SeasonTransitions
import com.selmenix.beldavex.ui.BeldaVexRoute
import androidx.navigation.NavDeepLink
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import v50.b_2
import com.ramcosta.composedestinations.spec.Direction

/**
 * Navigation destination for the Season Pass screen.
 *
 * It takes no arguments and has no deep links; [BeldaVexRoute] is shown
 * with the [SeasonTransitions] style.
 */
object SeasonScreen : b_2<Unit>, Direction {
    /**
     * Empty, since this screen takes no arguments.
     */
    override val baseRoute = "season_screen"

    /**
     * With no arguments, the route needs no placeholders and is the base route itself.
     */
    override val route = baseRoute

    override val style = SeasonTransitions

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * Always yields Unit, whatever the bundle holds, including null.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        BeldaVexRoute(navigator = c())
    }
}
