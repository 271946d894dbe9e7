/*
 * Registers the referral code step as a destination with no arguments. It renders
 * ReferralCodeWelcomeScreen with a ReferralCodeViewModel2 resolved through d().f and uses
 * ReferralNavTransitions.
 */
package onboarding2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.selmenix.onboarding.referralcode.ReferralCodeWelcomeScreen
import callbacks.ReferralCodeViewModel2
import onboarding.referral.ui.ReferralNavTransitions
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle

object ReferralCodeScreen : OnboardingScreen {
    override val baseRoute = "referral_code_screen"
    override val route = "referral_code_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val vmProvider: ReferralCodeViewModel2 = d().f(ReferralCodeViewModel2::class)
        // Unlike the other onboarding screens, this one passes no c() value, only the resolved
        // view model.
        ReferralCodeWelcomeScreen(vmProvider)
    }

    /**
     * The bundle is ignored because no arguments are declared, so there is nothing to read.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = ReferralNavTransitions
}
