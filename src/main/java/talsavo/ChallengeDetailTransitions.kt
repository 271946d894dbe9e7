package talsavo

import animation.AnimationSpecs
import app.navigation.challenge.DranoVioSettingsDestination
import destinations.AnimationRoot
import navhost.AnimatedContentScope
import transitions.EnterTransition
import transitions.ExitTransition
import transitions.TransitionScope

/**
 * Picks the slide direction and fade timing from the route at the other end of the transition.
 */
object ChallengeDetailTransitions : AnimationRoot.TransitionProvider<AnimatedContentScope> {
    /**
     * The branch keys on where navigation came from, and only an exact match with the settings
     * route counts. The offset is the width minus 90% of it, truncated. For a width of 1000 that
     * is 1000 - 900 = 100, so the screen starts 10% in.
     */
    override fun TransitionScope<AnimatedContentScope>.enterTransition(): EnterTransition =
        when (initialState.argument.route) {
            DranoVioSettingsDestination.route -> {
                slideInHorizontally(
                    5,
                    animationSpec = AnimationSpecs.tween(300),
                    initialOffsetX = { it - (it * 0.9).toInt() }
                ) + androidx.compose.animation.b_2.e(
                    AnimationSpecs.tween(150)
                )
            }

            else -> {
                slideInHorizontally(
                    4,
                    animationSpec = AnimationSpecs.tween(300),
                    initialOffsetX = { it - (it * .9).toInt() }
                ) + androidx.compose.animation.b_2.e(
                    AnimationSpecs.tween(150)
                )
            }
        }

    /**
     * The branch keys on the destination route. Leaving toward settings pairs the 300 ms slide
     * with a 300 ms b_2.f. Any other target gets 200 ms.
     */
    override fun TransitionScope<AnimatedContentScope>.exitTransition(): ExitTransition =
        when (targetState.argument.route) {
            DranoVioSettingsDestination.route -> {
                slideOutHorizontally(
                    4,
                    animationSpec = AnimationSpecs.tween(300),
                    targetOffsetX = { it - (it * 0.9).toInt() }) + androidx.compose.animation.b_2.f(
                    AnimationSpecs.tween(300)
                )
            }

            else -> {
                slideOutHorizontally(
                    5,
                    animationSpec = AnimationSpecs.tween(300),
                    targetOffsetX = { it - (it * 0.9).toInt() }) + androidx.compose.animation.b_2.f(
                    AnimationSpecs.tween(200)
                )
            }
        }

    /**
     * Pop transitions reuse the forward ones, so going back animates the same way as going
     * forward.
     */
    override fun TransitionScope<AnimatedContentScope>.popEnterTransition(): EnterTransition? =
        enterTransition()

    override fun TransitionScope<AnimatedContentScope>.popExitTransition(): ExitTransition? =
        exitTransition()
}
