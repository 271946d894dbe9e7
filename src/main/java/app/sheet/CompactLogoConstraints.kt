package app.sheet

import app.layout.g_2
import app.layout.h0_2
import app.layout.k0_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

class CompactLogoConstraints : Function1<g_2, Unit> {
    override fun invoke(p: g_2) {
        with(p) {
            // fixed 24dp size, 28dp from the parent's top anchor and 20dp from its start
            g(k0_2(h0_2(24f)))
            h(k0_2(h0_2(24f)))
            m0_2.a(e, c.c, 28f, 4)
            w0_2.a(d, c.b, 20f, 4)
        }
    }

    companion object {

        /**
         * The class has no fields, so one shared instance is reused; LeagueConstraintSet applies
         * it to the back arrow.
         */
        val instance = CompactLogoConstraints()
    }
}
