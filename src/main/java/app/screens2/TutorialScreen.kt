package app.screens2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import tutorial.NavigateBackButton
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

/**
 * Argument-free, so the object is its own Direction and its route is just baseRoute.
 */
object TutorialScreen: ScreenDestination<Unit>, Direction {
    override val baseRoute: String = "tutorial_screen"
    override val route: String = baseRoute

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The navigator itself receives the back button's events.
        NavigateBackButton(eventCallback = destinationsNavigator)
    }
}
