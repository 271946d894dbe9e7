package games.header

import app.layout.d0_2
import app.layout.g_2
import app.layout.k0_2
import app.layout.l_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

class LeagueInfoPinsConstraint(
    private val telsaTo: l_2
) : (g_2) -> Unit {
    override fun invoke(constraints: g_2) {
        constraints.g(k0_2(d0_2.a))
        constraints.h(k0_2(d0_2.a))
        // Every anchor follows telsaTo: 8f on d and b, and 2f on g and e.
        w0_2.a(constraints.f, telsaTo.d, 8f, 4)
        m0_2.a(constraints.g, telsaTo.e, 2f, 4)
        m0_2.a(constraints.e, telsaTo.c, 2f, 4)
        w0_2.a(constraints.d, telsaTo.b, 8f, 4)
    }
}
