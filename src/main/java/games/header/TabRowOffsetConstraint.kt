package games.header

import com.selmenix.games.ui.ContentWidth
import app.layout.e0_2
import app.layout.g_2
import app.layout.h0_2
import app.layout.k0_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

class TabRowOffsetConstraint(
    private val topPaddingDp: Float
) : (g_2) -> Unit {
    override fun invoke(constraints: g_2) {
        val parent = constraints.c
        w0_2.a(constraints.d, parent.b, 0f, 6)
        w0_2.a(constraints.f, parent.d, 0f, 6)
        // Adds ContentWidth where tabRow in LeagueHeaderConstraintSet adds ItemSize. A padding of
        // 24 gives 24 + ContentWidth.
        m0_2.a(constraints.e, parent.c, topPaddingDp + ContentWidth, 4)
        constraints.g(k0_2(h0_2(BoostLevel.tabRowHeight)))
        constraints.h(k0_2(e0_2.a))
    }
}
