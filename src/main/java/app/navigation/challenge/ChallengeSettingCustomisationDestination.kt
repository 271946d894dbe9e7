package app.navigation.challenge

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.challenge.settings.ChallengeTopBar
import navargs.RouteArgs
import navigation.NavArgTypes
import navigation.NavDeepLink
import navigation.navArgument
import scope.ScreenScope
import transition2.TransitionSpecs

object ChallengeSettingCustomisationDestination : TypedDestination<ChallengeSettingCustomisationDestination.NavArgs> {
    /**
     * Shares TransitionSpecs with the invitations and members settings destinations.
     */
    override val style = TransitionSpecs
    override val baseRoute get() = ROUTE
    /**
     * The {challengePublicId} placeholder must match the key in arguments and argsFrom, or
     * argsFrom cannot find the value.
     */
    override val route = "$ROUTE/{challengePublicId}"

    data class NavArgs(val challengePublicId: String)

    @Composable
    override fun ScreenScope<NavArgs>.Content() {
        val navArg = args()

        with(navArg) {
            ChallengeTopBar.showTopBar(baseComponent = baseComponent(), challengePublicId = challengePublicId)
        }
    }

    /**
     * Throws the same RuntimeException whether the bundle is null or the key is absent.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs =
        NavArgs(
            challengePublicId = bundle?.let { NavArgTypes.string.get(it, "challengePublicId") }
                ?: throw RuntimeException("'challengePublicId' argument is mandatory, but was not present!")
        )

    override val deepLinks get() = emptyList<NavDeepLink>()

    override val arguments get() = listOf(navArgument("challengePublicId") {
        type = RouteArgs.stringType
    })

    private const val ROUTE = "private_challenge_setting_customisation_screen"
}
