package app.transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import s5.l_2
import com.ramcosta.composedestinations.spec.DestinationStyle as AnimationRoot
import y.s_2

/**
 * Stateless, so one shared instance can serve every screen's transitions.
 */
object FadeTransitionProvider : AnimationRoot.Animated {
    override fun s_2<l_2>.enterTransition(): EnterTransition {
        // Compose's default fadeIn starts from fully transparent.
        return fadeIn()
    }

    override fun s_2<l_2>.exitTransition(): ExitTransition {
        return fadeOut()
    }
}
