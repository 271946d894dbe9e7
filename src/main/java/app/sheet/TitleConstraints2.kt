package app.sheet

import app.layout.g_2
import app.layout.i0_2
import app.layout.k0_2
import app.layout.l_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

/**
 * Holds the logo reference, so a new instance is built for each constraint set instead of sharing
 * one like the logo does.
 */
class TitleConstraints2(val logo: l_2): Function1<g_2, Unit> {
    override fun invoke(p: g_2) {
        with(p) {
            // linked to both parent sides and placed 8dp after the logo's bottom anchor
            val dimension = i0_2.a
            g(k0_2(dimension))
            h(k0_2(dimension))
            w0_2.a(d, c.b, 0f, 6)
            w0_2.a(f, c.d, 0f, 6)
            m0_2.a(e, logo.e, 8f, 4)
        }
    }
}
