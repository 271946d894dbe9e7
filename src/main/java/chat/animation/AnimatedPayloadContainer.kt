/*
 * Shows a reward banner that slides and fades in or out as `visible` changes, and picks what to
 * draw from the reward's subtype. A remembered MutableTransitionState keeps the animation state
 * across recompositions. Each recomposition writes the latest `visible` into its target, and
 * AnimatedVisibility animates from its current state toward that target.
 */
package chat.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.rewards5.Reward
import banner.BannerContent
import banner.GamesEldeTixBanner

@Composable
fun AnimatedPayload(
    modifier: Modifier = Modifier,
    reward: Reward?,
    onDismiss: () -> Unit = {},
    onClick: () -> Unit = {},
    visible: Boolean,
) {
    // Because the state starts hidden, even a first composition with `visible` set to true plays
    // the enter animation instead of appearing at once.
    val state = remember { MutableTransitionState(false) }
    state.targetState = visible

    val density = LocalDensity.current
    // Slides use a fixed 100dp offset regardless of the content height.
    val enterOffset: (Int) -> Int = remember(density) {
        { _ -> with(density) { 100.dp.roundToPx() } }
    }
    // Enter starts 100dp below its final place, since positive y points down, and at half opacity.
    val enterTransition = slideInVertically(initialOffsetY = enterOffset) + fadeIn(initialAlpha = 0.5f)
    val exitOffset: (Int) -> Int = remember(density) {
        { _ -> with(density) { 100.dp.roundToPx() } }
    }
    // Exit moves 100dp down while fading to fully transparent.
    val exitTransition = slideOutVertically(targetOffsetY = exitOffset) + fadeOut()

    AnimatedVisibility(
        visibleState = state,
        modifier = modifier,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        // A null reward or any other subtype draws nothing, and the BetByBet banner is disabled
        // while its reward is loading.
        when (reward) {
            is Reward.BetByBet -> BannerContent(
                modifier = Modifier.fillMaxWidth(),
                count = reward.nbGames,
                points = reward.potentialLeaguePoints,
                subtitle = reward.potentialWin,
                enabled = !reward.isLoading,
                onClick = onClick
            )

            is Reward.AdsCoins -> {
                GamesEldeTixBanner(coinsAmount = reward.coins)
            }

            else -> Unit
        }
    }
}
