package app.leaderboard.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ranking.RankingEntry

/**
 * Content showing the rankings of the given model.
 */
fun rankingScreenContent(
    model: RankingModel,
    onRankingsChanged: (List<RankingEntry>) -> Unit,
    onTitleChanged: (String) -> Unit
): @Composable () -> Unit = {
    AvatarType(
        modifier = Modifier.fillMaxWidth(),
        model = model as RankingModel.Rankings,
        onNewRankingChange = onRankingsChanged,
        onTitleChange = onTitleChanged
    )
}
