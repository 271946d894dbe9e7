package app.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import s5.l_2
import com.ramcosta.composedestinations.spec.DestinationStyle as AnimationRoot

/**
 * Stateless, so one shared instance can serve every screen's transitions.
 */
object FadeTransitionProvider : AnimationRoot.Animated {
    override fun AnimatedContentTransitionScope<l_2>.enterTransition(): EnterTransition {
        // Compose's default fadeIn starts from fully transparent.
        return fadeIn()
    }

    override fun AnimatedContentTransitionScope<l_2>.exitTransition(): ExitTransition {
        return fadeOut()
    }
}
