package onboarding2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.navigation.ChatThreadRouteProvider
import onboarding.showWelcomeScreen

/**
 * Fixes the argument type to Unit, so these screens take no navigation arguments.
 */
interface OnboardingScreen : GenericScreen<Unit>, v50.b_2<Unit>, v50.p_2

object OnBoardingScreen : OnboardingScreen {
    override val baseRoute = "on_boarding_screen"
    /**
     * Differs from the other screens' routes by more than letter case; routes identify
     * destinations, so keep it distinct.
     */
    override val route = "on_boarding_screen"

    @Composable
    override fun u50.c_2<Unit>.Content() {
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
     * Uses the shared style v50.c_2.c_3.a, not a screen-specific transitions object.
     */
    override val style: v50.c_2 = v50.c_2.c_3.a
}
