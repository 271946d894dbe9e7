package app.leaderboard.ui

import androidx.compose.runtime.Composable
import ui.autosize.SpacerWidth

/**
 * Throws at composition unless state is Spacer, whose heightInDp is passed on.
 */
internal fun RankingSpacerLambda(
    state: RankingUiModel
): @Composable () -> Unit = {
    SpacerWidth(heightInDp = (state as RankingUiModel.Spacer).heightInDp)
}
