/*
 * Registers the name selection step as a destination with no arguments. Its content resolves a
 * ReferralCodeViewModel2 through d().f and passes it, together with c(), into NameSelectionRoute.
 */
package onboarding2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import callbacks.ReferralCodeViewModel2
import onboarding.nameselection.NameSelectionRoute
import onboarding.nameselection.NameSelectionTransitions
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle

object NameSelectionScreen : OnboardingScreen {
    override val baseRoute = "name_selection_screen"
    override val route = "name_selection_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // ReferralCodeScreen requests the same class through the same call.
        val vmProvider: ReferralCodeViewModel2 = d().f(ReferralCodeViewModel2::class)
        NameSelectionRoute(
            c(),
            vmProvider
        )
    }

    /**
     * There are no arguments, so the bundle is ignored and Unit is returned even when it is null.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = NameSelectionTransitions
}
