package app.bralano.highlights

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import com.ramcosta.composedestinations.spec.DestinationStyle as AnimationRoot
import s5.l_2
import y.a2_2
import y.s_2
import y.y1_2

object ScreenTransitions : AnimationRoot.Animated {

    override fun s_2<l_2>.enterTransition(): y1_2 = slideInHorizontally { it }

    override fun s_2<l_2>.exitTransition(): a2_2 = slideOutHorizontally { it }

    /**
     * Back navigation reuses the forward transitions, so pop and push animate identically.
     */
    override fun s_2<l_2>.popEnterTransition(): y1_2? = enterTransition()

    override fun s_2<l_2>.popExitTransition(): a2_2? = exitTransition()
}
