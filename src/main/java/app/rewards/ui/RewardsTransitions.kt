/*
 * Animated destination style in which screens slide horizontally by half their width while fading,
 * and back navigation reuses the same animations.
 */
package app.rewards.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

object RewardsTransitions : DestinationStyle.Animated {

    /**
     * A positive initial offset of width / 2 starts the screen half a width to the right; a 1080
     * px wide screen enters from x = 540.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition =
        slideInHorizontally { width -> width / 2 } + fadeIn()

    /**
     * Slides out toward the right by half the width while fading out.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition =
        slideOutHorizontally { width -> width / 2 } + fadeOut()

    /**
     * Back navigation reuses the forward animations instead of mirroring them.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition =
        enterTransition()

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition =
        exitTransition()
}
