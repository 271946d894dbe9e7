package app.leaderboard.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ranking.ui.DranoVioRankingCard

@Composable
fun DranoVioRanking(
    state: RankingUiModel,
    onClick: (String) -> Unit,
) {
    // This cast throws unless state is DranoVioRanking, so callers must pass only that
    // variant.
    val ranking = state as RankingUiModel.DranoVioRanking
    DranoVioRankingCard(
        Modifier
            .fillMaxWidth(),
        ranking,
        androidx.compose.runtime.remember(onClick, state) {
            SubtitleSelectHandler(
                onSelect = onClick,
                state = state,
            )
        },
    )
}
