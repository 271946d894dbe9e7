package privateprofile.ui

import app.navigation.AnimationRoot
import s5.l_2
import y.a2_2
import y.s_2
import y.y1_2

object PrivateProfileTransitions : AnimationRoot.TransitionProvider {

    // 4 and 5 select opposite slide directions, swapped when the home screen is involved.
    override fun s_2<l_2>.enterTransition(): y1_2 =
        if (g().b.r == "home_screen") s_2.e(this, 4, null, 6)
        else s_2.e(this, 5, null, 6)

    /**
     * Exit mirrors enter: for the home screen it uses 5 where enter uses 4.
     */
    override fun s_2<l_2>.exitTransition(): a2_2 =
        if (f().b.r == "home_screen") s_2.c(this, 5, null, 6)
        else s_2.c(this, 4, null, 6)

    /**
     * Pop transitions reuse the forward ones, so going back plays the same slides.
     */
    override fun s_2<l_2>.popEnterTransition(): y1_2? {
        return enterTransition()
    }

    override fun s_2<l_2>.popExitTransition(): a2_2? {
        return exitTransition()
    }
}
