package app.welcome.constraints

import app.theme.Dimens
import app.layout.d0_2
import app.layout.g_2
import app.layout.h0_2
import app.layout.k0_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

/**
 * Constraint pinned to the parent whose fixed dimension is the collapsed size plus the given offset.
 */
class OffsetTopConstraint(
    private val offset: Float
) : Function1<g_2, Unit> {
    /**
     * Same links as FixedSizeConstraint; only f(0.0f) and the offset-driven size differ.
     */
    override fun invoke(layout: g_2) {
        val topRef = layout.d
        val hub = layout.c
        // The last argument of the link helpers is the default-argument mask.
        w0_2.a(topRef, hub.b, 0.0f, 6)
        w0_2.a(layout.f, hub.d, 0.0f, 6)
        m0_2.a(layout.e, hub.c, 0.0f, 6)
        layout.f(0.0f)
        layout.h(k0_2(d0_2.a))

        // Size follows collapsedSize; e.g. collapsedSize 56 with offset 24 gives 80.
        layout.g(k0_2(h0_2(Dimens.collapsedSize + offset)))
    }
}
