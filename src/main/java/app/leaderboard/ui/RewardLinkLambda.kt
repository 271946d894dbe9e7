/*
 * Draws a full-width podium for a Podium state and passes each clicked ranking item's publicId to
 * onLinkClick.
 */
package app.leaderboard.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.podium.PodiumLayout

@Composable
fun RewardLinkLambda(
    state: RankingUiModel,
    onLinkClick: (String) -> Unit
) {
    state as RankingUiModel.Podium
    // Keying remember on onLinkClick keeps one wrapper lambda across recompositions and rebuilds
    // it only when the callback itself changes.
    PodiumLayout.renderPodium(
        modifier = Modifier.fillMaxWidth(),
        state = state.podium,
        onRankingItemClick = remember(onLinkClick) { { onLinkClick(it.publicId) } }
    )
}
