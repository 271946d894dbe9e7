package app.navigation.challenge

import android.os.Bundle
import androidx.compose.runtime.Composable
import navigation.NamedNavArgument
import navigation.NavDeepLink
import talsavo.ChallengeListTransitions
import talsavo.ChallengeOpener
import routing.AnimationRoot
import routing.NavDestination
import routing.NavigationRoute
import scope.ScreenScope

/**
 * Also its own NavigationRoute, so it can be navigated to directly; with no arguments, route and
 * baseRoute are both ROUTE.
 */
object InvitationsRequestDestination : TypedDestination<Unit>, NavDestination, NavigationRoute {
    override val style: AnimationRoot get() = ChallengeListTransitions
    override val baseRoute get() = ROUTE
    override val route get() = ROUTE

    @Composable
    override fun ScreenScope<Unit>.Content() =
        ChallengeOpener(baseComponent = baseComponent())

    /**
     * The bundle is ignored, even when null.
     */
    override fun argsFrom(bundle: Bundle?) { }

    override val deepLinks get() = emptyList<NavDeepLink>()

    override val arguments get() = emptyList<NamedNavArgument>()

    private const val ROUTE = "private_challenge_invitations_request_screen"
}
