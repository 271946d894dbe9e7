/*
 * Supplies a 700 ms fade-in from full transparency as the enter transition, by overriding b on s_2
 * for a_2.
 */
package app.avatar.details

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import transition.a_2
import y.s_2

class AvatarSheetSpecs : a_2 {

    override fun s_2.b(): EnterTransition {
        return fadeIn(
            animationSpec = tween(durationMillis = 700),
            initialAlpha = 0f
        )
    }
}
