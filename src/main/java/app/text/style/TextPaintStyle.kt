/*
 * Anti-aliased TextPaint that caches the last brush, decoration and shadow it applied. It touches
 * the paint only when a different non-null value arrives, and a null argument keeps the current
 * setting, except in applyBrush.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import app.graphics.paint.a4_2
import app.graphics.paint.b1_2
import app.graphics.paint.b4_2
import app.graphics.paint.f4_2
import app.graphics.paint.*
import app.graphics.paint.l0_2
import app.graphics.paint.m1_2

/**
 * TextPaint that applies brushes, draw styles, shadows and text decorations.
 */
internal class TextPaintStyle constructor(density: Float) :
    TextPaint(Paint.ANTI_ALIAS_FLAG) {

    /**
     * Runs before delegate is built, since initializers run in declaration order.
     */
    init {
        this.density = density
    }

    private val delegate = l0_2(this)
    private var brush: x1.g_2? = null
    private var textDecoration: c3.j_2 = c3.j_2.b
    private var shadow: b4_2 = b4_2.d

    fun applyBrush(b: b1_2?, size: Long, alpha: Float) {
        // Only an f4_2 whose a is not k1_2.o, or an a4_2 whose size is not u1.k_2.c, is applied;
        // other non-null brushes change nothing.
        if ((b is f4_2 && b.a != k1_2.o) ||
            b is a4_2 && size != u1.k_2.c) {
            // NaN alpha uses delegate.a(); otherwise alpha is clamped, so 1.4 becomes 1.
            b?.a(if (alpha.isNaN()) delegate.a() else alpha.coerceIn(0f, 1f), size, delegate)
        } else if (b == null) {
            delegate.k(null)
        }
    }

    fun setBrush(d: x1.g_2?) {
        val o = d ?: return
        // A new brush is cached even if it matches neither branch below.
        if (brush != o) {
            brush = o
            if (o == x1.i_2.a) {
                delegate.v(0)
            } else if (o is x1.j_2) {
                delegate.v(1)
                delegate.u(o.a)
                delegate.t(o.b)
                delegate.s(o.d)
                delegate.r(o.c)
                delegate.q(o.e)
            }
        }
    }

    fun setShadow(c: b4_2?) {
        if (c == null) return
        if (shadow != c) {
            shadow = c
            if (c == b4_2.d) {
                clearShadowLayer()
            } else {
                val radius = shadow.c
                // A zero radius would remove the shadow layer, so the smallest positive float
                // keeps a sharp shadow.
                setShadowLayer(
                    if (radius == 0f) Float.MIN_VALUE else radius, // blur radius
                    u1.e_2.d(shadow.b), // dx
                    u1.e_2.e(shadow.b), // dy
                    m1_2.h(shadow.a)
                )
            }
        }
    }

    fun setTextDecoration(b: c3.j_2?) {
        if (b == null) return
        if (textDecoration != b) {
            textDecoration = b

            // Bit mask containing flags for the painting.
            val decoration = b.a
            // Bit 1 is underline and bit 2 is strike-through, so a mask of 3 sets both.
            isUnderlineText = (decoration and 1) == 1
            isStrikeThruText = (decoration and 2) == 2
        }
    }
}
