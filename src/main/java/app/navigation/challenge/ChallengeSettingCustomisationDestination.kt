/*
 * Navigation destination keyed by a required challengePublicId string, whose content is
 * ChallengeTopBar.showTopBar with the scope's navigator and that id. Calling the object with an id
 * builds the route, and argsFrom reads the id back from the bundle. The single declared argument
 * ties the route and argsFrom together.
 */
package app.navigation.challenge

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.challenge.settings.ChallengeTopBar
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope as ScreenScope
import transition2.TransitionSpecs

object ChallengeSettingCustomisationDestination : TypedDestination<ChallengeSettingCustomisationDestination.NavArgs> {
    override val style = TransitionSpecs
    override val baseRoute get() = ROUTE
    /**
     * The placeholder name matches the navArgument and the key that argsFrom reads.
     */
    override val route = "$ROUTE/{challengePublicId}"

    data class NavArgs(val challengePublicId: String)

    @Composable
    override fun ScreenScope<NavArgs>.Content() {
        val navArg = navArgs

        with(navArg) {
            ChallengeTopBar.showTopBar(navigator = destinationsNavigator, challengePublicId = challengePublicId)
        }
    }

    /**
     * Throws when the bundle is absent or lacks challengePublicId.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs =
        NavArgs(
            challengePublicId = bundle?.let { DestinationsStringNavType.get(it, "challengePublicId") }
                ?: throw RuntimeException("'challengePublicId' argument is mandatory, but was not present!")
        )

    /**
     * Serializes the id with the same nav type argsFrom uses to read it back. For example, id abc
     * gives private_challenge_setting_customisation_screen/abc.
     */
    operator fun invoke(challengePublicId: String): Direction =
        Direction("$ROUTE/${DestinationsStringNavType.serializeValue("challengePublicId", challengePublicId)}")

    override val deepLinks get() = emptyList<NavDeepLink>()

    override val arguments get() = listOf(navArgument("challengePublicId") {
        type = DestinationsStringNavType
    })

    private const val ROUTE = "private_challenge_setting_customisation_screen"
}
