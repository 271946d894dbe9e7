/*
 * Argument-free destination that shows DranoVioPreview with no transition animation. The object is
 * at once the destination spec and its own route, so navigating to it needs nothing built. invoke
 * returns the object itself, and both argsFrom overloads have nothing to read.
 */
package app.navigation.challenge

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import talsavo.DranoVioPreview
import com.ramcosta.composedestinations.spec.DestinationStyle as AnimationRoot
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec as NavDestination
import com.ramcosta.composedestinations.spec.Direction as NavigationRoute
import com.ramcosta.composedestinations.scope.DestinationScope as ScreenScope

object EmptyStartDestination : TypedDestination<Unit>, NavDestination, NavigationRoute {
    override val style: AnimationRoot get() = AnimationRoot.Animated.None
    override val baseRoute get() = ROUTE
    /**
     * route equals baseRoute because no argument segment is appended.
     */
    override val route get() = ROUTE

    @Composable
    override fun ScreenScope<Unit>.Content() =
        DranoVioPreview()

    override fun argsFrom(bundle: Bundle?) { }

    override fun argsFrom(savedStateHandle: SavedStateHandle) { }

    override fun invoke(navArgs: Unit): NavigationRoute = this

    override val deepLinks get() = emptyList<NavDeepLink>()

    override val arguments get() = emptyList<NamedNavArgument>()

    private const val ROUTE = "empty_start_screen"
}
