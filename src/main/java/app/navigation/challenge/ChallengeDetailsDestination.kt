/*
 * Navigation destination that shows ChallengeSettingsScreen for one challenge named by a required
 * string argument, challengeId. createRoute writes the id as a path segment after the base route.
 * The graph matches that path against route using the arguments declaration. argsFrom rebuilds
 * NavArgs from the resulting bundle, and Content reads the args from its scope.
 */
package app.navigation.challenge

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.callback.Signal
import app.callback.StringCallback
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import talsavo.ChallengeDetailTransitions
import talsavo.ChallengeSettingsScreen
import com.ramcosta.composedestinations.spec.Direction as NavigationRoute
import com.ramcosta.composedestinations.scope.DestinationScope as ScreenScope

object ChallengeDetailsDestination : TypedDestination<ChallengeDetailsDestination.NavArgs> {
    override val style = ChallengeDetailTransitions
    override val baseRoute get() = ROUTE
    /**
     * The {challengeId} placeholder must keep the same name as the navArgument and the bundle key
     * read in argsFrom, or the value never reaches NavArgs.
     */
    override val route = "$ROUTE/{challengeId}"

    data class NavArgs(val challengeId: String)

    @Composable
    override fun ScreenScope<NavArgs>.Content() {
        val dependencyResolver = d()
        val navArg = navArgs

        with(navArg) {
            ChallengeSettingsScreen(
                challengeId = challengeId,
                navigator = destinationsNavigator,
                openPublicProfile = dependencyResolver.f(StringCallback::class),
                openProfile = dependencyResolver.f(Signal::class),
            )
        }
    }

    /**
     * Throws RuntimeException when the bundle is null or holds no challengeId, so NavArgs is never
     * built without an id.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs =
        NavArgs(
            challengeId = bundle?.let { DestinationsStringNavType.get(it, "challengeId") }
                ?: throw RuntimeException("'challengeId' argument is mandatory, but was not present!")
        )

    override val deepLinks get() = emptyList<NavDeepLink>()

    override val arguments get() = listOf(navArgument("challengeId") {
        type = DestinationsStringNavType
    })

    private const val ROUTE = "private_challenge_details_screen"

    const val ROUTE_PATTERN = "$ROUTE/{challengeId}"

    fun createRoute(challengeId: String): NavigationRoute = NavigationRoute(
        "$ROUTE/${DestinationsStringNavType.serializeValue("challengeId", challengeId)}"
    )
}
