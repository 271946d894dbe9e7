/*
 * Destination whose content is ChallengeTopBarTertiary.showTopBar, given the scope's navigator and
 * the required challengePublicId. The object's invoke operator builds the path, so
 * ChallengeSettingMembersDestination(id) yields a Direction. The route template and arguments list
 * let the graph extract the id, which argsFrom then reads from the bundle into NavArgs.
 */
package app.navigation.challenge

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.challenge.settings.ChallengeTopBarTertiary
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope as ScreenScope
import transition2.TransitionSpecs

object ChallengeSettingMembersDestination : TypedDestination<ChallengeSettingMembersDestination.NavArgs> {
    override val style = TransitionSpecs
    override val baseRoute get() = ROUTE
    /**
     * {challengePublicId} must match the navArgument name and the argsFrom key.
     */
    override val route = "$ROUTE/{challengePublicId}"

    data class NavArgs(val challengePublicId: String)

    @Composable
    override fun ScreenScope<NavArgs>.Content() {
        val navArg = navArgs

        with(navArg) {
            ChallengeTopBarTertiary.showTopBar(navigator = destinationsNavigator, challengePublicId = challengePublicId)
        }
    }

    override fun argsFrom(bundle: Bundle?): NavArgs =
        NavArgs(
            challengePublicId = bundle?.let { DestinationsStringNavType.get(it, "challengePublicId") }
                ?: throw RuntimeException("'challengePublicId' argument is mandatory, but was not present!")
        )

    /**
     * For id abc the route is private_challenge_setting_members_screen/abc. The nav type encodes
     * characters that would otherwise break the path.
     */
    operator fun invoke(challengePublicId: String): Direction =
        Direction("$ROUTE/${DestinationsStringNavType.serializeValue("challengePublicId", challengePublicId)}")

    override val deepLinks get() = emptyList<NavDeepLink>()

    override val arguments get() = listOf(navArgument("challengePublicId") {
        type = DestinationsStringNavType
    })

    private const val ROUTE = "private_challenge_setting_members_screen"
}
