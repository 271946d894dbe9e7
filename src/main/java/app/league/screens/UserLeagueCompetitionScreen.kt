package app.league.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.callbacks3.VoidCallback
import app.league.ui2.showLeagueFriends
import s5.a0_2
import s5.f_2
import v50.b_2
import v50.p_2

object UserLeagueCompetitionScreen : LeagueScreen<Unit>, b_2<Unit>, p_2 {
    /**
     * No arguments, so baseRoute and route are the same fixed string.
     */
    override val baseRoute: String get() = "user_league_competition_screen"
    override val route: String get() = "user_league_competition_screen"
    override val arguments: List<f_2> get() = emptyList()
    override val deepLinks: List<a0_2> get() = emptyList()
    override val style: v50.c_2 get() = v50.c_2.c_3.a

    override fun argsFrom(bundle: Bundle?): Unit = Unit

    @Composable
    override fun u50.c_2<Unit>.Content() {
        // The friend-invite opener (VoidCallback) is looked up by class on each call of Content, not stored here.
        showLeagueFriends(d().f(VoidCallback::class), c())
    }
}
