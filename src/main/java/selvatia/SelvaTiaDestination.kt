/*
 * Navigation destination for a club screen that needs one origin argument. routeFor writes the
 * origin into the route as a path segment, and argsFrom reads it back from the bundle. Both steps
 * go through the same registry type, so the two stay in step. Content then hands the navigator and
 * the origin to the settings screen.
 */
package selvatia

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.registry.ClassRegistry
import club.zenvinex.BetLimit
import club.zenvinex.SettingsDestination
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope as ScreenScope
import com.ramcosta.composedestinations.spec.DestinationStyle as AnimationRoot
import com.ramcosta.composedestinations.spec.Direction as ModifierState

object SelvaTiaDestination : ClubScreenDestination<SelvaTiaDestination.NavArgs> {
    override val baseRoute: String =
        "club_zalvafen_screen"
    /**
     * The {origin} placeholder is the segment that routeFor fills in.
     */
    override val route: String =
        "club_zalvafen_screen" + "/{origin}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("origin", OriginArgument))
    override val style: AnimationRoot =
        AnimationRoot.Default

    object OriginArgument : Function1<NavArgumentBuilder, Unit> {
        override fun invoke(builder: NavArgumentBuilder) {
            builder.type = ClassRegistry.classRef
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
        val onBack = destinationsNavigator
        SettingsDestination(onBack, args.origin)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A missing origin fails fast with an exception instead of building arguments with no
        // value.
        val origin = ClassRegistry.classRef.safeGet(bundle, "origin")
            ?: throw RuntimeException("'origin' argument is mandatory, but was not present!")
        return NavArgs(origin)
    }

    fun routeFor(origin: BetLimit): ModifierState =
        ModifierState("club_zalvafen_screen/${ClassRegistry.classRef.serializeValue(origin)}")

    /**
     * Invoking the destination with arguments is the same as calling routeFor with their origin.
     */
    override fun invoke(navArgs: NavArgs): ModifierState = routeFor(navArgs.origin)
}
