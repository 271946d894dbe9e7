package games.header

import app.layout.f0_2
import app.layout.g_2
import app.layout.h0_2
import app.layout.k0_2
import app.layout.l_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

class AvatarCoinsBadgeConstraint(
    private val avatarCoins: l_2
) : (g_2) -> Unit {
    override fun invoke(constraints: g_2) {
        // Mirrors the telsaTo block of LeagueHeaderConstraintSet, but sits 8f from avatarCoins.e
        // instead of 0f from .c.
        w0_2.a(constraints.d, avatarCoins.b, 0f, 6)
        m0_2.a(constraints.e, avatarCoins.e, 8f, 4)
        constraints.g(k0_2(h0_2(40f)))
        constraints.h(k0_2(f0_2(0.34f)))
    }
}
