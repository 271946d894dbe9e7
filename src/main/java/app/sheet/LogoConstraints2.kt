package app.sheet

import app.layout.g_2
import app.layout.h0_2
import app.layout.k0_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

class LogoConstraints2 : Function1<g_2, Unit> {
    override fun invoke(p: g_2) {
        with(p) {
            // fixed 80dp size, 28dp below the parent's top anchor, linked to both parent sides
            g(k0_2(h0_2(80f)))
            h(k0_2(h0_2(80f)))
            m0_2.a(e, c.c, 28f, 4)
            w0_2.a(d, c.b, 0f, 6)
            w0_2.a(f, c.d, 0f, 6)
        }
    }

    companion object {

        /**
         * The class has no fields, so this one shared instance can serve every layout pass;
         * LeagueConstraintSet uses it.
         */
        val instance = LogoConstraints2()
    }
}
