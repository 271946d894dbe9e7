package highlights

import android.os.Bundle
import androidx.compose.runtime.Composable
import s5.a0_2
import s5.f_2
import u50.c_2
import app.bralano.highlights.NavigationBar
import app.bralano.highlights.ScreenTransitions
import v50.b_2
import v50.p_2

internal object HighlightsScreen : b_2<Unit>, p_2 {
    @Composable
    override fun c_2<Unit>.Content() {
        NavigationBar(c())
    }

    override val style: v50.c_2 get() = ScreenTransitions
    override val deepLinks: List<a0_2> get() = listOf()
    /**
     * With no arguments, the base route equals the full route.
     */
    override val baseRoute: String get() = route
    /**
     * There are no arguments, so any bundle, null included, yields Unit.
     */
    override fun argsFrom(bundle: Bundle?) = Unit
    override val route: String get() = "highlights_screen"
    override val arguments: List<f_2> get() = listOf()
}
