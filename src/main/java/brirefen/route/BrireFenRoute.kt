/*
 * Supplies a navigation destination that takes no arguments. Content draws BrireFenNavigationRoute
 * and passes it the navigator that c() returns. The argument list and the deep-link list are
 * always empty, and route and baseRoute return the same fixed string.
 */
package brirefen.route

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.selmenix.feature.brirefen.BrireFenNavigationRoute
import androidx.navigation.NavDeepLink
import androidx.navigation.NamedNavArgument
import v50.b_2
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

/**
 * Navigation route object for the Yearly Recap destination.
 *
 * The route itself carries no parameters.
 */
internal object BrireFenRoute : b_2<Unit>, Direction {
    override val style: DestinationStyle
        get() = DestinationStyle.Default

    @Composable
    override fun DestinationScope<Unit>.Content() {
        BrireFenNavigationRoute(
            navigator = c()
        )
    }

    /**
     * The bundle is ignored even when it is null, because Unit is the only value that the args
     * type can hold.
     */
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val baseRoute: String
        get() = "yearly_recap_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * This matches baseRoute because no argument segments are added to the route string.
     */
    override val route: String
        get() = "yearly_recap_screen"
}
