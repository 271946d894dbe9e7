package app.leaderboard.ui2

import app.layout.d0_2
import app.layout.i0_2
import app.layout.k0_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

class ChainConstraintsBlock(
    val refs: l3.l_2,
) : (l3.g_2) -> Unit {

    override fun invoke(scope: l3.g_2) {
        // All four sides attach to refs instead of the scope's parent, each with a zero offset.
        m0_2.a(scope.e, refs.c, 0.0f, 6)
        m0_2.a(scope.g, refs.e, 0.0f, 6)
        w0_2.a(scope.d, refs.b, 0.0f, 6)
        w0_2.a(scope.f, refs.d, 0.0f, 6)
        scope.g(k0_2(d0_2.a))
        scope.h(k0_2(i0_2.a))
    }

}
