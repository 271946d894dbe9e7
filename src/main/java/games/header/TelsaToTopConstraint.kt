package games.header

import com.selmenix.games.ui.ContentWidth
import app.layout.d0_2
import app.layout.g_2
import app.layout.h0_2
import app.layout.k0_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

class TelsaToTopConstraint(
    private val topPaddingDp: Float
) : (g_2) -> Unit {
    override fun invoke(constraints: g_2) {
        // Same expression as the Background block in LeagueHeaderConstraintSet; change both
        // together so the two layouts agree.
        constraints.g(k0_2(h0_2(ContentWidth + topPaddingDp + BoostLevel.headerOffset)))
        constraints.h(k0_2(d0_2.a))
        val parent = constraints.c
        w0_2.a(constraints.d, parent.b, 0f, 6)
        w0_2.a(constraints.f, parent.d, 0f, 6)
        m0_2.a(constraints.e, parent.c, 0f, 6)
    }
}
