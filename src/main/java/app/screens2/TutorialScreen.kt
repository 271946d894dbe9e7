/*
 * Defines an argument-free destination that serves as its own Direction and shows only a
 * back-navigation button, which works through the destination's navigator.
 */
package app.screens2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.navigation2.NavigationActions.NavigateBackButton
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object TutorialScreen: ScreenDestination<Unit>, Direction {
    override val baseRoute: String = "tutorial_screen"
    override val route: String = baseRoute

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    override fun argsFrom(bundle: Bundle?) = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    /**
     * Returns the object itself, so navigating with Unit and navigating to TutorialScreen directly
     * lead to the same route.
     */
    override fun invoke(navArgs: Unit): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        NavigateBackButton(destinationsNavigator)
    }
}
