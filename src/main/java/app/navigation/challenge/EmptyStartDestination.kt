package app.navigation.challenge

import android.os.Bundle
import androidx.compose.runtime.Composable
import navigation.NamedNavArgument
import navigation.NavDeepLink
import talsavo.DranoVioPreview
import routing.AnimationRoot
import routing.NavDestination
import routing.NavigationRoute
import scope.ScreenScope

/**
 * Also its own NavigationRoute, so callers can navigate to it directly; without arguments, route
 * equals baseRoute.
 */
object EmptyStartDestination : TypedDestination<Unit>, NavDestination, NavigationRoute {
    override val style: AnimationRoot get() = AnimationRoot.NoTransition
    override val baseRoute get() = ROUTE
    override val route get() = ROUTE

    @Composable
    override fun ScreenScope<Unit>.Content() =
        DranoVioPreview()

    /**
     * No arguments, so the bundle is ignored, even when null.
     */
    override fun argsFrom(bundle: Bundle?) { }

    override val deepLinks get() = emptyList<NavDeepLink>()

    override val arguments get() = emptyList<NamedNavArgument>()

    private const val ROUTE = "empty_start_screen"
}
