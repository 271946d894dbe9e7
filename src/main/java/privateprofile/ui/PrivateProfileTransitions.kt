package privateprofile.ui

import androidx.compose.animation.AnimatedContentTransitionScope as s_2
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition as y1_2
import androidx.compose.animation.ExitTransition as a2_2
import androidx.navigation.NavBackStackEntry as l_2
import com.ramcosta.composedestinations.spec.DestinationStyle as AnimationRoot

object PrivateProfileTransitions : AnimationRoot.Animated {

    // 4 and 5 select opposite slide directions, swapped when the home screen is involved.
    override fun s_2<l_2>.enterTransition(): y1_2 =
        if (initialState.destination.route == "home_screen") slideIntoContainer(SlideDirection.Start)
        else slideIntoContainer(SlideDirection.End)

    /**
     * Exit mirrors enter: for the home screen it uses 5 where enter uses 4.
     */
    override fun s_2<l_2>.exitTransition(): a2_2 =
        if (targetState.destination.route == "home_screen") slideOutOfContainer(SlideDirection.End)
        else slideOutOfContainer(SlideDirection.Start)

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
