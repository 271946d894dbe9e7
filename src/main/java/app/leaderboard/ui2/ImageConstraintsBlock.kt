package app.leaderboard.ui2

import app.layout.f0_2
import app.layout.h0_2
import app.layout.k0_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

object ImageConstraintsBlock : (l3.g_2) -> Unit {

    override fun invoke(scope: l3.g_2) {
        val parent = scope.c
        w0_2.a(scope.f, parent.d, 26f, 4)
        m0_2.a(scope.e, parent.c, 0.0f, 6)
        // g takes f0_2(0.55f), while h takes h0_2(50f), like the sized values in the other blocks.
        scope.g(k0_2(f0_2(0.55f)))
        scope.h(k0_2(h0_2(50f)))
    }

}
