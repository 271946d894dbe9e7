package app.challenge.settings

import androidx.compose.animation.b_2
import app.navigation.challenge.ChallengeDetailsDestination
import s5.l_2
import v50.c_2
import y.a2_2
import y.s_2
import y.y1_2
import z.m_2

object ChallengeScreenTransitions : c_2.b_2 {
    // The first argument of a(...) and b(...) is the slide direction
    override fun s_2<l_2>.enterTransition(): y1_2 {
        // Only the ChallengeDetailsDestination route changes the slide direction. In both branches
        // the 150 ms fade-in is shorter than the 300 ms slide.
        return when (g().b.r) {
            ChallengeDetailsDestination.ROUTE_PATTERN ->
                a(
                    4,
                    m_2.d(300, 0, null, 6),
                    EnterShrinkTarget,
                ).b(b_2.e(m_2.d(150, 0, null, 6), 0.0f, 2))
            else -> a(
                5,
                m_2.d(300, 0, null, 6),
                EnterShrinkDefault,
            ).b(b_2.e(m_2.d(150, 0, null, 6), 0.0f, 2))
        }
    }

    override fun s_2<l_2>.exitTransition(): a2_2 {
        // The details branch fades out in 200 ms and the default branch in 300 ms.
        return when (f().b.r) {
            ChallengeDetailsDestination.ROUTE_PATTERN ->
                b(
                    5,
                    m_2.d(300, 0, null, 6),
                    ExitShrinkTarget,
                ).b(b_2.f(m_2.d(200, 0, null, 6), 2))

            else -> b(
                4,
                m_2.d(300, 0, null, 6),
                ExitShrinkDefault,
            ).b(b_2.f(m_2.d(300, 0, null, 6), 2))
        }
    }

    /**
     * Pop transitions reuse the forward ones, so going back plays the same animations.
     */
    override fun s_2<l_2>.popEnterTransition(): y1_2? {
        return enterTransition()
    }

    override fun s_2<l_2>.popExitTransition(): a2_2? {
        return exitTransition()
    }

    // Offset of roughly a tenth of the full width
    object EnterShrinkTarget : (Int) -> Int {
        /**
         * toInt truncates, which rounds the offset up. Width 1085 gives 1085 - 976 = 109, and
         * width 1080 gives 108.
         */
        override fun invoke(width: Int): Int {
            return width - (width * 0.9).toInt()
        }
    }

    object EnterShrinkDefault : (Int) -> Int {
        override fun invoke(width: Int): Int {
            return width - (width * 0.9).toInt()
        }
    }

    object ExitShrinkTarget : (Int) -> Int {
        override fun invoke(width: Int): Int {
            return width - (width * 0.9).toInt()
        }
    }

    object ExitShrinkDefault : (Int) -> Int {
        override fun invoke(width: Int): Int {
            return width - (width * 0.9).toInt()
        }
    }
}
