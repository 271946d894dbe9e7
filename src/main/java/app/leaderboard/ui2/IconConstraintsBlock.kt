package app.leaderboard.ui2

import app.layout.h0_2
import app.layout.k0_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

object IconConstraintsBlock : (l3.g_2) -> Unit {

    override fun invoke(scope: l3.g_2) {
        val parent = scope.c
        m0_2.a(scope.e, parent.c, 16f, 4)
        w0_2.a(scope.f, parent.d, 20f, 4)
        val size = 80f
        // The same 80f value is passed to both g and h, so the two stay equal.
        scope.g(k0_2(h0_2(size)))
        scope.h(k0_2(h0_2(size)))
    }

}
