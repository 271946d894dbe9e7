/*
 * Argument-free destination whose content is ChallengeOpener, given the scope's navigator,
 * animated with ChallengeListTransitions. Like EmptyStartDestination, it serves as its own route.
 * invoke returns the object, route is the bare ROUTE string, and the argsFrom overloads return
 * Unit without touching the bundle or saved state.
 */
package app.navigation.challenge

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import talsavo.ChallengeListTransitions
import talsavo.ChallengeOpener
import com.ramcosta.composedestinations.spec.DestinationStyle as AnimationRoot
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec as NavDestination
import com.ramcosta.composedestinations.spec.Direction as NavigationRoute
import com.ramcosta.composedestinations.scope.DestinationScope as ScreenScope

object InvitationsRequestDestination : TypedDestination<Unit>, NavDestination, NavigationRoute {
    override val style: AnimationRoot get() = ChallengeListTransitions
    override val baseRoute get() = ROUTE
    override val route get() = ROUTE

    @Composable
    override fun ScreenScope<Unit>.Content() =
        ChallengeOpener(navigator = destinationsNavigator)

    override fun argsFrom(bundle: Bundle?) { }

    override fun argsFrom(savedStateHandle: SavedStateHandle) { }

    /**
     * Returning this works because the object also implements Direction, so it can be passed
     * straight to a navigator.
     */
    override fun invoke(navArgs: Unit): NavigationRoute = this

    override val deepLinks get() = emptyList<NavDeepLink>()

    override val arguments get() = emptyList<NamedNavArgument>()

    private const val ROUTE = "private_challenge_invitations_request_screen"
}
