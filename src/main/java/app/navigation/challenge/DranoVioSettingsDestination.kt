/*
 * Declares a navigation destination that takes one string argument, the challenge public id, as a
 * path segment after a fixed base route. Its composable content reads these arguments and passes
 * them to the challenge settings menu, along with a navigator and an Action2 taken from the
 * dependencies. argsFrom rebuilds the arguments from a Bundle.
 */
package app.navigation.challenge

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.callback.Action2
import app.challenge.settings.ChallengeScreenTransitions
import app.challenge.settings.ChallengeSettingsMenu
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle

object DranoVioSettingsDestination : TypedDestination<DranoVioSettingsDestination.NavArgs> {
    data class NavArgs(
        val challengePublicId: String
    )

    override val baseRoute: String
        get() = "private_challenge_settings_screen"

    /**
     * For id "abc" this resolves to private_challenge_settings_screen/abc; the placeholder name
     * must match the argument declared below and the key read in argsFrom.
     */
    override val route: String
        get() = "${baseRoute}/{challengePublicId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("challengePublicId") {
                type = DestinationsStringNavType
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = ChallengeScreenTransitions

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val dependencies = d()
        val args = g()
        with(c()) {
            ChallengeSettingsMenu.showSettingsMenu(
                navigator = this,
                challengePublicId = args.challengePublicId,
                openChallenge = dependencies.f(Action2::class)
            )
        }
    }

    /**
     * A null bundle or a missing key ends in a RuntimeException, so the id is required.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            challengePublicId = bundle?.let { NavType.StringType[it, "challengePublicId"] }
                ?: throw RuntimeException("'challengePublicId' argument is mandatory, but was not present!")
        )
    }
}
