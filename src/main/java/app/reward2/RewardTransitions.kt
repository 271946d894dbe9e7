package app.reward2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import s5.l_2

object RewardTransitions : v50.c_2.b_2 {
    // Both directions use the full width of the content as offset
    override fun AnimatedContentTransitionScope<l_2>.enterTransition(): EnterTransition =
        slideInHorizontally(initialOffsetX = { offset: Int -> offset })

    override fun AnimatedContentTransitionScope<l_2>.exitTransition(): ExitTransition =
        slideOutHorizontally(targetOffsetX = { offset: Int -> offset })

    /**
     * Back navigation reuses the forward enter and exit transitions, so both directions animate
     * the same way.
     */
    override fun AnimatedContentTransitionScope<l_2>.popEnterTransition(): EnterTransition? = enterTransition()
    override fun AnimatedContentTransitionScope<l_2>.popExitTransition(): ExitTransition? = exitTransition()
}
