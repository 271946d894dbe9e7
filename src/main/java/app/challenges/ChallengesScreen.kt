package app.challenges

import android.os.Bundle
import androidx.compose.runtime.Composable
import callbacks2.KeyAction
import callbacks2.PairAction
import callbacks2.Ping
import callbacks2.Signal
import callbacks2.Tick
import s5.a0_2
import s5.f_2
import u50.c_2
import v50.b_2
import v50.p_2

object ChallengesScreen : b_2<Unit>, p_2 {
    override val baseRoute = "challenges_screen"

    /**
     * With no arguments the route has no placeholders, so it is the same string as baseRoute.
     */
    override val route = "challenges_screen"

    override val arguments: List<f_2> get() = emptyList()

    override val deepLinks: List<a0_2> get() = emptyList()

    override val style: v50.c_2 get() = v50.c_2.c_3

    /**
     * Nothing is read from the bundle, so a null bundle gives the same result.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun c_2<Unit>.Content() {
        // Callbacks are resolved from the destination's dependency container
        val dependencies = d()
        challenges3.ChallengesScreen(
            dependencies.f(Ping::class),
            dependencies.f(Signal::class),
            dependencies.f(PairAction::class),
            dependencies.f(KeyAction::class),
            dependencies.f(Tick::class)
        )
    }
}
