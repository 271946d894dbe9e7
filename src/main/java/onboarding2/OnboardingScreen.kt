/*
 * Defines OnboardingScreen, the screen type that takes no arguments and is also a Direction, and
 * its welcome step, which calls showWelcomeScreen with a ChatThreadRouteProvider resolved inside
 * Content.
 */
package onboarding2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.navigation.ChatThreadRouteProvider
import onboarding.showWelcomeScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

/**
 * Each implementation is a Direction with a route that has no placeholders, so the object itself
 * can be passed to navigation without building a route string.
 */
interface OnboardingScreen : GenericScreen<Unit>, v50.b_2<Unit>, Direction

object OnBoardingScreen : OnboardingScreen {
    override val baseRoute = "on_boarding_screen"
    override val route = "on_boarding_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // It is resolved inside Content, so the object holds no reference to it.
        val routeProvider: ChatThreadRouteProvider = d().f(ChatThreadRouteProvider::class)
        showWelcomeScreen(
            c(),
            routeProvider
        )
    }

    override fun argsFrom(bundle: Bundle?) = Unit

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * Uses the shared style DestinationStyle.Default, not a screen-specific transitions object.
     */
    override val style: DestinationStyle = DestinationStyle.Default
}
