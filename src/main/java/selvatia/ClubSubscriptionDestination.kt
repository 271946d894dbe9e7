/*
 * Navigation destination for a club screen that takes no arguments, so its route is a fixed string
 * and it renders the club host with the current navigator.
 */
package selvatia

import android.os.Bundle
import androidx.compose.runtime.Composable
import club.zenvinex.ClubHost
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope as ScreenScope
import com.ramcosta.composedestinations.spec.DestinationStyle as AnimationRoot
import com.ramcosta.composedestinations.spec.Direction as NavigationRoute

object ClubSubscriptionDestination :
    ClubScreenDestination<Unit>,
    NavigationRoute {

    /**
     * Route and base route are the same string because no arguments are appended to the path.
     */
    override val baseRoute: String =
        "club_dortazo_screen"

    override val route: String =
        "club_dortazo_screen"

    override val arguments: List<NamedNavArgument> =
        emptyList()

    override val deepLinks: List<NavDeepLink> =
        emptyList()

    override val style: AnimationRoot =
        AnimationRoot.Default

    /**
     * Any bundle, including null, yields Unit since there is nothing to read.
     */
    override fun argsFrom(bundle: Bundle?): Unit =
        Unit

    @Composable
    override fun ScreenScope<Unit>.Content() {
        ClubHost(destinationsNavigator = destinationsNavigator)
    }
}
