/*
 * Supplies the animated navigation style for challenge screens and picks each slide direction by
 * whether the other side of the transition is the challenge details route. Enter checks the screen
 * being left, and exit checks the screen being opened. Back navigation reuses both unchanged.
 * Every slide lasts 300 ms and moves only a small offset, computed by the four width lambdas,
 * while a fade covers the rest.
 */
package app.challenge.settings

import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.navigation.challenge.ChallengeDetailsDestination
import com.ramcosta.composedestinations.spec.DestinationStyle
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope

// Written with the real Compose names (it was decompiled code: slide direction 4 = Start, 5 = End).
object ChallengeScreenTransitions : DestinationStyle.Animated {
    // The first argument of a(...) and b(...) is the slide direction
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
        // The route must equal the pattern string exactly, so any other route, including a null
        // one, falls to the else branch and slides toward End.
        return when (initialState.destination.route) {
            ChallengeDetailsDestination.ROUTE_PATTERN ->
                slideIntoContainer(
                    SlideDirection.Start,
                    tween(300),
                    EnterShrinkTarget,
                ) + fadeIn(tween(150))
            else -> slideIntoContainer(
                SlideDirection.End,
                tween(300),
                EnterShrinkDefault,
            ) + fadeIn(tween(150))
        }
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
        // Mirrors the enter rule: going to details slides out toward End with a shorter 200 ms
        // fade, and anything else slides toward Start and fades over the full 300 ms.
        return when (targetState.destination.route) {
            ChallengeDetailsDestination.ROUTE_PATTERN ->
                slideOutOfContainer(
                    SlideDirection.End,
                    tween(300),
                    ExitShrinkTarget,
                ) + fadeOut(tween(200))

            else -> slideOutOfContainer(
                SlideDirection.Start,
                tween(300),
                ExitShrinkDefault,
            ) + fadeOut(tween(300))
        }
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition? {
        // Runs the enter logic against the pop's own states, so returning from details animates
        // the same way as arriving from it.
        return enterTransition()
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition? {
        return exitTransition()
    }

    // Offset of roughly a tenth of the full width
    object EnterShrinkTarget : (Int) -> Int {
        override fun invoke(width: Int): Int {
            // Truncating the 90 percent part rounds the offset up: width 1080 gives 1080 - 972 =
            // 108, and width 15 gives 15 - 13 = 2.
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
