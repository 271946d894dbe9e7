package brirefen.route

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.selmenix.feature.brirefen.BrireFenNavigationRoute
import s5.a0_2
import s5.f_2
import v50.b_2
import v50.p_2

/**
 * Navigation route object for the Yearly Recap destination.
 *
 * The route itself carries no parameters.
 */
internal object BrireFenRoute : b_2<Unit>, p_2 {
    override val style: v50.c_2
        get() = v50.c_2.c_3.a

    @Composable
    override fun u50.c_2<Unit>.Content() {
        BrireFenNavigationRoute(
            navigator = c()
        )
    }

    /**
     * The route has no arguments, so any bundle, including null, yields Unit.
     */
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override val arguments: List<f_2>
        get() = emptyList()

    override val baseRoute: String
        get() = "yearly_recap_screen"

    override val deepLinks: List<a0_2>
        get() = emptyList()

    /**
     * Identical to baseRoute because arguments is empty, so there are no argument placeholders to
     * append.
     */
    override val route: String
        get() = "yearly_recap_screen"
}
