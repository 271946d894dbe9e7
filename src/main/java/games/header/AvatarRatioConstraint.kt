package games.header

import app.layout.g0_2
import app.layout.g_2
import app.layout.h0_2
import app.layout.k0_2
import app.layout.l_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

class AvatarRatioConstraint(
    private val avatarCoins: l_2
) : (g_2) -> Unit {
    override fun invoke(constraints: g_2) {
        val parent = constraints.c
        w0_2.a(constraints.d, parent.b, 0f, 6)
        w0_2.a(constraints.f, parent.d, 0f, 6)
        // Larger variant of the avatar block: 32f instead of 28f and 228f instead of 172f, with
        // the same "1:2" string.
        m0_2.a(constraints.e, avatarCoins.e, 32f, 4)
        constraints.g(k0_2(h0_2(228f)))
        constraints.h(k0_2(g0_2("1:2")))
    }
}
