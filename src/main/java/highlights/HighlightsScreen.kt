/*
 * Defines the highlights navigation destination, which shows NavigationBar given the result of
 * c(), animates with ScreenTransitions and is reached by the fixed route "highlights_screen" with
 * no deep links.
 */
package highlights

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import app.bralano.highlights.NavigationBar
import app.bralano.highlights.ScreenTransitions
import v50.b_2
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

internal object HighlightsScreen : b_2<Unit>, Direction {
    @Composable
    override fun DestinationScope<Unit>.Content() {
        NavigationBar(c())
    }

    override val style: DestinationStyle get() = ScreenTransitions
    override val deepLinks: List<NavDeepLink> get() = listOf()
    /**
     * With no arguments, the base route is identical to the full route.
     */
    override val baseRoute: String get() = route
    /**
     * The bundle is ignored, since the destination carries no arguments and its argument type is
     * Unit.
     */
    override fun argsFrom(bundle: Bundle?) = Unit
    override val route: String get() = "highlights_screen"
    override val arguments: List<NamedNavArgument> get() = listOf()
}
