package talsavo

import animation.AnimationSpecs
import app.navigation.challenge.ChallengeDetailsDestination
import destinations.AnimationRoot
import navhost.AnimatedContentScope
import transitions.EnterTransition
import transitions.ExitTransition
import transitions.TransitionScope

/**
 * Matches ChallengeDetailsDestination.ROUTE_PATTERN, not a filled-in route, so the route reported
 * by navigation must equal the pattern string for the details branch to apply.
 */
object ChallengeListTransitions : AnimationRoot.TransitionProvider<AnimatedContentScope> {
    /**
     * With a width of 1080, the offset is 1080 - 972 = 108. Truncation can leave a pixel extra,
     * for example width 15 gives 15 - 13 = 2.
     */
    override fun TransitionScope<AnimatedContentScope>.enterTransition(): EnterTransition =
        when (initialState.argument.route) {
            ChallengeDetailsDestination.ROUTE_PATTERN -> {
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
     * Leaving toward details uses a 300 ms b_2.f. Any other target uses 200 ms.
     */
    override fun TransitionScope<AnimatedContentScope>.exitTransition(): ExitTransition =
        when (targetState.argument.route) {
            ChallengeDetailsDestination.ROUTE_PATTERN -> {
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
     * Back navigation reuses the forward enter and exit choices.
     */
    override fun TransitionScope<AnimatedContentScope>.popEnterTransition(): EnterTransition? =
        enterTransition()

    override fun TransitionScope<AnimatedContentScope>.popExitTransition(): ExitTransition? =
        exitTransition()
}
