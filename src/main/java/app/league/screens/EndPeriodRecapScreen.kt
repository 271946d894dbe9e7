package app.league.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.league.ui2.LeaguesRewardsScreen
import s5.a0_2
import s5.f_2
import v50.b_2
import v50.p_2

object EndPeriodRecapScreen : LeagueScreen<Unit>, b_2<Unit>, p_2 {
    /**
     * No arguments, so baseRoute and route are the same fixed string.
     */
    override val baseRoute: String get() = "end_period_recap"
    override val route: String get() = "end_period_recap"
    override val arguments: List<f_2> get() = emptyList()
    override val deepLinks: List<a0_2> get() = emptyList()
    override val style: v50.c_2 get() = v50.c_2.c_3.a

    /**
     * The bundle is ignored, so a null bundle is fine.
     */
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    @Composable
    override fun u50.c_2<Unit>.Content() {
        LeaguesRewardsScreen(navigator = c())
    }
}
