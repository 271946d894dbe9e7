package app.welcome.constraints

import app.layout.d0_2
import app.layout.g_2
import app.layout.h0_2
import app.layout.k0_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

/**
 * Constraint pinned to the parent with a fixed size.
 */
object FixedSizeConstraint : Function1<g_2, Unit> {
    /**
     * Same links as OffsetTopConstraint, but the size is a constant 220, independent of
     * Dimens.collapsedSize.
     */
    override fun invoke(layout: g_2) {
        val topRef = layout.d
        val hub = layout.c
        // The last argument of the link helpers is the default-argument mask.
        w0_2.a(topRef, hub.b, 0.0f, 6)
        w0_2.a(layout.f, hub.d, 0.0f, 6)
        m0_2.a(layout.e, hub.c, 0.0f, 6)

        layout.h(k0_2(d0_2.a))

        layout.g(k0_2(h0_2(220f)))
    }
}
