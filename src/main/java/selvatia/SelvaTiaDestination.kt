package selvatia

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.registry.ClassRegistry
import club.zenvinex.BetLimit
import club.zenvinex.SettingsDestination
import q0.buildRoute
import r50.RouteFormat
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope as ScreenScope
import v50.AnimationRoot
import v50.MessageWrapper
import v50.ModifierState

object SelvaTiaDestination : ClubScreenDestination<SelvaTiaDestination.NavArgs> {
    /**
     * Route name without the origin segment.
     */
    override val baseRoute: String =
        "club_zalvafen_screen"
    /**
     * Origin is a required path segment, so every navigation here must supply one.
     */
    override val route: String =
        buildRoute("club_zalvafen_screen", "/{origin}")
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("origin", OriginArgument))
    override val style: AnimationRoot =
        AnimationRoot.Default

    object OriginArgument : Function1<NavArgumentBuilder, Unit> {
        override fun invoke(builder: NavArgumentBuilder) {
            builder.type = ClassRegistry
        }
    }

    data class NavArgs(
        val origin: BetLimit
    )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun ScreenScope<NavArgs>.Content() {
        val args = navArgs
        val onBack = navigator
        SettingsDestination(onBack, args.origin)
    }

    /**
     * Throws when origin is absent, since NavArgs has no default for it.
     */
    override fun argsFrom(bundle: Bundle): NavArgs {
        val origin = ClassRegistry.get(bundle, "origin")
            ?: throw RuntimeException("'origin' argument is mandatory, but was not present!")
        return NavArgs(origin)
    }

    /**
     * Produces a concrete route matching the route pattern, with origin encoded as the path
     * segment.
     */
    fun routeFor(origin: BetLimit): ModifierState =
        MessageWrapper.of("club_zalvafen_screen/${RouteFormat.encode(origin)}")
}
