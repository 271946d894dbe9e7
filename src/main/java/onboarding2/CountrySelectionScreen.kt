/*
 * Registers the country selection step as a destination with no arguments that renders
 * CountrySelectionRoute with its own transition style.
 */
package onboarding2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.country.ui.CountrySelectionRoute
import app.country.ui.CountrySelectionTransitions
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle

object CountrySelectionScreen : OnboardingScreen {
    override val baseRoute = "country_selection_screen"
    /**
     * This matches baseRoute because there are no argument placeholders, so the object can be
     * navigated to directly as its own Direction.
     */
    override val route = "country_selection_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CountrySelectionRoute(c())
    }

    override fun argsFrom(bundle: Bundle?) = Unit

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = CountrySelectionTransitions
}
