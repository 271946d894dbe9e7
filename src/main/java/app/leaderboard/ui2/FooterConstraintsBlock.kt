package app.leaderboard.ui2

import app.layout.d0_2
import app.layout.h0_2
import app.layout.k0_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

object FooterConstraintsBlock : (l3.g_2) -> Unit {

    override fun invoke(scope: l3.g_2) {
        val parent = scope.c
        w0_2.a(scope.f, parent.d, 0.0f, 6)
        m0_2.a(scope.e, parent.c, 0.0f, 6)
        m0_2.a(scope.g, parent.e, 0.0f, 6)
        // g gets d0_2.a and h a fixed 90f; all three side links use a zero offset.
        scope.g(k0_2(d0_2.a))
        scope.h(k0_2(h0_2(90f)))
    }

}
