package app.youtube

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.a_2
import androidx.compose.ui.a
import a0.v0_2
import d1.m_2
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Placeholder drawn over the player: an image filling the overlay area, shown until the video has
 * been cued.
 */
class AnimatedVisibilityContent : Lambda<Unit>(3),
    Function3<AnimatedVisibilityScope, m_2, Int, Unit> {
    companion object {
        @JvmField
        val instance: AnimatedVisibilityContent = AnimatedVisibilityContent()
    }

    override fun invoke(scope: AnimatedVisibilityScope, composer: m_2, changed: Int): Unit {
        val fillModifier: androidx.compose.ui.e_2 =
            androidx.compose.ui.e_2.a_2.a.fillMaxSize()
        v0_2.a(
            o2.b_2.a(2131231790, composer),
            null,
            fillModifier,
            null,
            ContentScale.FillWidth,
            0.0f,
            null,
            composer,
            25016,
            104
        )
    }
}
