package app.leaderboard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.podium.renderPodiumRows

/**
 * The cast throws at composition unless state is DranoVioPodium; clicks report publicId.
 */
internal fun RankingNameLambda(
    state: RankingUiModel,
    onNameClick: (String) -> Unit
): @Composable () -> Unit = {
    state as RankingUiModel.DranoVioPodium
    renderPodiumRows(Modifier, state.podium) { onNameClick(it.publicId) }
}
