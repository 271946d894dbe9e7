/*
 * Spaces by the Spacer model's heightInDp, and any other state throws when the lambda composes.
 */
package app.leaderboard.ui

import androidx.compose.runtime.Composable
import ui.autosize.SpacerHeight

internal fun RankingSpacerLambda(
    state: RankingUiModel
): @Composable () -> Unit = {
    SpacerHeight((state as RankingUiModel.Spacer).heightInDp)
}
