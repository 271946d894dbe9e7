/*
 * Declares the home screen as a navigation destination with a fixed route, no arguments and no
 * deep links, and renders HomeRoute as its content. The content fetches each of HomeRoute's
 * callbacks and listeners from the destination scope by class. It then passes them to HomeRoute by
 * position, so their order must follow HomeRoute's parameter order.
 */
package app.home2

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.home.DefaultNavTransitions
import callbacks2.KeyAction
import callbacks2.Tick
import com.selmenix.features.home.ui.HomeRoute
import listeners.Listener
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import v50.b_2
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object HomeScreenDestination : b_2<Unit>, Direction {

    /**
     * The same string also serves as baseRoute, because no arguments are appended to it.
     */
    override val route: String = "home_screen"

    override val baseRoute: String = route

    override val style: DestinationStyle = DefaultNavTransitions

    override val arguments = emptyList<NamedNavArgument>()

    override val deepLinks = emptyList<NavDeepLink>()

    /**
     * With no arguments to read, any bundle, including null, yields Unit.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val b = d()
        // The arguments are positional. Any insertion, removal or reordering here must match
        // HomeRoute's parameter list exactly; otherwise callbacks land in the wrong slots or,
        // where the types differ, the code fails to compile.
        HomeRoute(
            c(),
            b.f(app.navigation.callbacks.VoidCallback::class),
            b.f(app.navigation.callbacks.VoidCallback6::class),
            b.f(app.navigation.callbacks.VoidCallback4::class),
            b.f(app.navigation.callbacks.VoidCallback7::class),
            b.f(app.navigation.callbacks.VoidCallback2::class),
            b.f(app.navigation.callbacks.TwoStringCallback::class),
            b.f(app.navigation.callbacks.StringCallback2::class),
            b.f(app.navigation.callbacks.RewardsStateCallback::class),
            b.f(app.navigation.callbacks.StringCallback::class),
            b.f(app.navigation.callbacks.SquadActionCallback::class),
            b.f(app.navigation.callbacks.NavigateCallback::class),
            b.f(app.navigation.callbacks.VoidCallback5::class),
            b.f(app.navigation.callbacks.SquadDetailCallback::class),
            b.f(app.navigation.callbacks.UserActionCallback::class),
            b.f(app.navigation.callbacks.VoidCallback3::class),
            b.f(app.navigation.callbacks.StringCallback3::class),
            b.f(app.navigation.callbacks.NavigateWithFlagCallback::class),
            b.f(Listener::class),
            b.f(KeyAction::class),
            b.f(Tick::class),
            b.f(app.navigation.callbacks.FeedVoteCallback::class)
        )
    }
}
