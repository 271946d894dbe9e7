package transition2

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import s5.l_2
import y.a
import y.a2_2
import y.b
import y.s_2
import y.y1_2
import z.m_2

/**
 * Back navigation reuses the forward enter and exit specs unchanged.
 */
object TransitionSpecs : v50.c_2.b_2 {
    /**
     * The offset lambda keeps a tenth of its input: 1000 becomes 1000 - 900 = 100. The fade-in
     * runs half the 300 slide time.
     */
    override fun s_2<l_2>.enterTransition(): y1_2 {
        return a(
            4, // slide towards the start
            m_2.d(300, 0, null, 6),
            { it - (it * 0.9).toInt() }
        ).b(
            fadeIn(m_2.d(150, 0, null, 6))
        )
    }

    override fun s_2<l_2>.exitTransition(): a2_2 {
        return b(
            5, // slide towards the end
            m_2.d(300, 0, null, 6),
            { it - (it * 0.9).toInt() }
        ).b(fadeOut(m_2.d(200, 0, null, 6)))
    }

    override fun s_2<l_2>.popEnterTransition(): y1_2 {
        return enterTransition()
    }

    override fun s_2<l_2>.popExitTransition(): a2_2 {
        return exitTransition()
    }
}
