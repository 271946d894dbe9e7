package app.navigation.challenge

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.challenge.settings.ChallengeTopBarTertiary
import navargs.RouteArgs
import navigation.NavArgTypes
import navigation.NavDeepLink
import navigation.navArgument
import scope.ScreenScope
import transition2.TransitionSpecs

object ChallengeSettingMembersDestination : TypedDestination<ChallengeSettingMembersDestination.NavArgs> {
    /**
     * Uses the same TransitionSpecs as the other two settings destinations.
     */
    override val style = TransitionSpecs
    override val baseRoute get() = ROUTE
    /**
     * Keep {challengePublicId} in step with the argument name below, or the value never reaches
     * argsFrom.
     */
    override val route = "$ROUTE/{challengePublicId}"

    data class NavArgs(val challengePublicId: String)

    @Composable
    override fun ScreenScope<NavArgs>.Content() {
        val navArg = args()

        with(navArg) {
            ChallengeTopBarTertiary.showTopBar(baseComponent = baseComponent(), challengePublicId = challengePublicId)
        }
    }

    /**
     * Throws one RuntimeException for both a null bundle and an absent key.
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

    private const val ROUTE = "private_challenge_setting_members_screen"
}
