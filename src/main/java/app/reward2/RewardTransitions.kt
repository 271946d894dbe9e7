package app.reward2

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import s5.l_2
import y.a2_2
import y.s_2
import y.y1_2

object RewardTransitions : v50.c_2.b_2 {
    // Both directions use the full width of the content as offset
    override fun s_2<l_2>.enterTransition(): y1_2 =
        slideInHorizontally(initialOffsetX = { offset: Int -> offset })

    override fun s_2<l_2>.exitTransition(): a2_2 =
        slideOutHorizontally(targetOffsetX = { offset: Int -> offset })

    /**
     * Back navigation reuses the forward enter and exit transitions, so both directions animate
     * the same way.
     */
    override fun s_2<l_2>.popEnterTransition(): y1_2? = enterTransition()
    override fun s_2<l_2>.popExitTransition(): a2_2? = exitTransition()
}
