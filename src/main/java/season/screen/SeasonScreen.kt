package season.screen

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.beldavex.season.SeasonTransitions
import com.selmenix.beldavex.ui.BeldaVexRoute
import s5.a0_2
import s5.f_2
import u50.c_2
import v50.b_2
import v50.p_2

/**
 * Navigation destination for the Season Pass screen.
 *
 * It takes no arguments and has no deep links; [BeldaVexRoute] is shown
 * with the [SeasonTransitions] style.
 */
object SeasonScreen : b_2<Unit>, p_2 {
    /**
     * Empty, since this screen takes no arguments.
     */
    override val baseRoute = "season_screen"

    /**
     * With no arguments, the route needs no placeholders and is the base route itself.
     */
    override val route = baseRoute

    override val style = SeasonTransitions

    override val arguments: List<f_2>
        get() = emptyList()

    override val deepLinks: List<a0_2>
        get() = emptyList()

    /**
     * Always yields Unit, whatever the bundle holds, including null.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun c_2<Unit>.Content() {
        BeldaVexRoute(navigator = c())
    }
}
