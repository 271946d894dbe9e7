/*
 * Declares the welcome destination, which, unlike the onboarding screens, carries one argument: a
 * referral model encoded as a route path segment. invoke serializes the model with
 * ReferralModelNavType to build a Direction, the argument list registers the same type for
 * decoding, and argsFrom reads the value back from the bundle into WelcomeScreenNavArgs. The name
 * referralModel must match in the argument list, the route placeholder and argsFrom.
 */
package onboarding2

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.transition.FadeTransitionProvider
import app.transition.WelcomeEntry
import app.transition.WelcomeScreenNavArgs
import app.navigation.ChatRouteProvider
import com.ramcosta.composedestinations.spec.Direction
import navtypes.ReferralModelNavType
import com.ramcosta.composedestinations.scope.DestinationScope

object WelcomeScreen : GenericScreen<WelcomeScreenNavArgs> {
    override val baseRoute = "welcome_screen"

    /**
     * Sets the argument's NavType so that the path segment is parsed back with
     * ReferralModelNavType.
     */
    object ReferralModelArgument : (NavArgumentBuilder) -> Unit {
        override fun invoke(argument: NavArgumentBuilder) {
            argument.type = ReferralModelNavType
        }
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("referralModel", ReferralModelArgument)
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val route = "$baseRoute/{referralModel}"

    val STYLE = FadeTransitionProvider

    /**
     * The cast requires the scope to implement AnimatedVisibilityScope; otherwise it fails with a
     * ClassCastException.
     */
    @Composable
    override fun DestinationScope<WelcomeScreenNavArgs>.Content() {
        // the destination scope is handed on as the animation scope
        (this as AnimatedVisibilityScope).WelcomeEntry(
            onBoardingIsDone = d().f(ChatRouteProvider::class)
        )
    }

    override val style = STYLE

    /** The route to this screen with the referral model as its path segment. */
    override fun invoke(navArgs: WelcomeScreenNavArgs): Direction =
        Direction("$baseRoute/${ReferralModelNavType.serializeValue(navArgs.referralModel)}")

    /**
     * A null lookup throws instead of producing args, so the value is mandatory.
     */
    override fun argsFrom(bundle: Bundle?): WelcomeScreenNavArgs = WelcomeScreenNavArgs(
        referralModel = ReferralModelNavType[bundle, "referralModel"]
            ?: throw RuntimeException("'referralModel' argument is mandatory, but was not present!")
    )
}
