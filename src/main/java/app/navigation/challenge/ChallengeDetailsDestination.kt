package app.navigation.challenge

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.callback.Signal
import app.callback.StringCallback
import navargs.RouteArgs
import navigation.NavArgTypes
import navigation.NavDeepLink
import navigation.navArgument
import talsavo.ChallengeDetailTransitions
import talsavo.ChallengeSettingsScreen
import routing.MessageWrapper
import routing.NavigationRoute
import scope.ScreenScope

object ChallengeDetailsDestination : TypedDestination<ChallengeDetailsDestination.NavArgs> {
    override val style = ChallengeDetailTransitions
    override val baseRoute get() = ROUTE
    /**
     * The {challengeId} placeholder must keep the same name as the key in arguments, argsFrom and
     * createRoute, or argsFrom finds nothing and throws.
     */
    override val route = "$ROUTE/{challengeId}"

    data class NavArgs(val challengeId: String)

    @Composable
    override fun ScreenScope<NavArgs>.Content() {
        /**
         * Callbacks are resolved by type: a StringCallback for the members screen and a Signal for
         * the add-members screen.
         */
        val dependencyResolver = destination()
        val navArg = args()

        with(navArg) {
            ChallengeSettingsScreen(
                challengeId = challengeId,
                baseComponent = baseComponent(),
                visitMembersScreen = dependencyResolver<StringCallback>(),
                visitAddMembersScreen = dependencyResolver<Signal>(),
            )
        }
    }

    /**
     * A null bundle and a missing key both end in the same RuntimeException.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs =
        NavArgs(
            challengeId = bundle?.let { NavArgTypes.string.get(it, "challengeId") }
                ?: throw RuntimeException("'challengeId' argument is mandatory, but was not present!")
        )

    override val deepLinks get() = emptyList<NavDeepLink>()

    override val arguments get() = listOf(navArgument("challengeId") {
        type = RouteArgs.stringType
    })

    private const val ROUTE = "private_challenge_details_screen"

    /**
     * Fills the {challengeId} slot with the value after RouteArgs.encode, e.g.
     * private_challenge_details_screen/ followed by the encoded id.
     */
    fun createRoute(challengeId: String): NavigationRoute = MessageWrapper.wrap(
        "$ROUTE/${RouteArgs.encode("challengeId", challengeId)}"
    )
}
