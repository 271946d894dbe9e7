/*
 * Renders a full-width UserRankingRow for a UserRankingUi state, passing onTextChanged as the row
 * click and onItemsChanged as the rewards click; other states fail the cast.
 */
package app.leaderboard.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.locale.QuantityModel

@Composable
fun RewardListLambda(
    state: RankingUiModel,
    onTextChanged: (String) -> Unit,
    onItemsChanged: (List<QuantityModel>) -> Unit
) {
    UserRankingRow(
        modifier = Modifier.fillMaxWidth(),
        model = state as RankingUiModel.UserRankingUi,
        onClick = onTextChanged,
        onRewardsClick = onItemsChanged
    )
}
