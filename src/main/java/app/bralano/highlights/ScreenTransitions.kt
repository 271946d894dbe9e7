package app.bralano.highlights

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import com.ramcosta.composedestinations.spec.DestinationStyle as AnimationRoot
import s5.l_2

object ScreenTransitions : AnimationRoot.Animated {

    override fun AnimatedContentTransitionScope<l_2>.enterTransition(): EnterTransition = slideInHorizontally { it }

    override fun AnimatedContentTransitionScope<l_2>.exitTransition(): ExitTransition = slideOutHorizontally { it }

    /**
     * Back navigation reuses the forward transitions, so pop and push animate identically.
     */
    override fun AnimatedContentTransitionScope<l_2>.popEnterTransition(): EnterTransition? = enterTransition()

    override fun AnimatedContentTransitionScope<l_2>.popExitTransition(): ExitTransition? = exitTransition()
}
