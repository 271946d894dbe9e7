/*
 * Gives navigation destinations a style that fades screens in on entry and out on exit.
 */
package app.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle as AnimationRoot

/**
 * As an object it holds no state, so every destination using this style shares one instance.
 */
object FadeTransitionProvider : AnimationRoot.Animated {
    /**
     * fadeIn with no arguments starts from zero alpha using Compose's default spring spec.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
        return fadeIn()
    }

    /**
     * fadeOut likewise ends at zero alpha with the default spec.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
        return fadeOut()
    }
}
