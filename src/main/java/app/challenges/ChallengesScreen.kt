/*
 * Declares a navigation destination with a fixed route, no arguments, no deep links and the
 * default style. It renders the challenges UI by fetching five callback objects from the container
 * returned by d() and passing them to challenges3.ChallengesScreen.
 */
package app.challenges

import android.os.Bundle
import androidx.compose.runtime.Composable
import callbacks2.KeyAction
import callbacks2.PairAction
import callbacks2.Ping
import callbacks2.Signal
import callbacks2.Tick
import androidx.navigation.NavDeepLink
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import v50.b_2
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object ChallengesScreen : b_2<Unit>, Direction {
    override val baseRoute = "challenges_screen"

    override val route = "challenges_screen"

    override val arguments: List<NamedNavArgument> get() = emptyList()

    override val deepLinks: List<NavDeepLink> get() = emptyList()

    override val style: DestinationStyle get() = DestinationStyle.Default

    /**
     * Nothing is read from the bundle, so any bundle, including null, yields Unit.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Callbacks are resolved from the destination's dependency container
        val dependencies = d()
        // Arguments are positional, so the order of the five lookups must match the parameter
        // order of the called composable.
        challenges3.ChallengesScreen(
            dependencies.f(Ping::class),
            dependencies.f(Signal::class),
            dependencies.f(PairAction::class),
            dependencies.f(KeyAction::class),
            dependencies.f(Tick::class)
        )
    }
}
