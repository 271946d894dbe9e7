package games.header

import app.layout.f0_2
import app.layout.g_2
import app.layout.h0_2
import app.layout.k0_2
import app.layout.l_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

class AvatarCoinsTextConstraint(
    private val avatar: l_2
) : (g_2) -> Unit {
    override fun invoke(constraints: g_2) {
        // Only two anchors are set: 16f from the parent's d and 8f from avatar.e.
        w0_2.a(constraints.f, constraints.c.d, 16f, 4)
        m0_2.a(constraints.e, avatar.e, 8f, 4)
        constraints.g(k0_2(h0_2(40f)))
        constraints.h(k0_2(f0_2(0.34f)))
    }
}
