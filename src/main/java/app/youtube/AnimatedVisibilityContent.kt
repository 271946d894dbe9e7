package app.youtube

import androidx.compose.ui.a_2
import androidx.compose.ui.a
import a0.v0_2
import d1.m_2
import kotlin.jvm.internal.Lambda
import y.j0_2

/**
 * Placeholder drawn over the player: an image filling the overlay area, shown until the video has
 * been cued.
 */
class AnimatedVisibilityContent : Lambda<Unit>(3),
    Function3<j0_2, m_2, Int, Unit> {
    companion object {
        @JvmField
        val instance: AnimatedVisibilityContent = AnimatedVisibilityContent()
    }

    override fun invoke(scope: j0_2, composer: m_2, changed: Int): Unit {
        val fillModifier: androidx.compose.ui.e_2 =
            androidx.compose.foundation.layout.i_2.f(androidx.compose.ui.e_2.a_2.a)
        v0_2.a(
            o2.b_2.a(2131231790, composer),
            null,
            fillModifier,
            null,
            i2.f_2.a_2.d,
            0.0f,
            null,
            composer,
            25016,
            104
        )
    }
}
