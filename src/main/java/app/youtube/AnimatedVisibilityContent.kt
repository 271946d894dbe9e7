/*
 * Fixed content for the overlay that showVideo passes to g0_2.e. Each call hands v0_2.a a
 * full-size modifier, ContentScale.FillWidth and the value o2.b_2.a returns for a fixed id.
 */
package app.youtube

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier
import a0.v0_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.fillMaxSize

class AnimatedVisibilityContent : Lambda<Unit>(3),
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * One shared instance, which AnimatedVisibilityHolder wraps, so the same object serves every
     * composition.
     */
    companion object {
        @JvmField
        val instance: AnimatedVisibilityContent = AnimatedVisibilityContent()
    }

    /**
     * The output is the same on every call, whatever scope and changed flags arrive.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Unit {
        val fillModifier: Modifier =
            Modifier.fillMaxSize()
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
