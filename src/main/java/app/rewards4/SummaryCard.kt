/*
 * Draws a ranking as one row, its rank label and then its rewards, and a tap on the row hands
 * those rewards to onRewardClick.
 */
package app.rewards4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.locale.QuantityModel

/**
 * One rank (or rank range) row with its rewards; a click hands the rewards to onRewardClick.
 */
@Composable
fun SummaryCard(
    modifier: Modifier,
    ranking: RankingItemState.DefaultRanking,
    onRewardClick: (List<QuantityModel>) -> Unit
) {
    Row(modifier = modifier.clickable { onRewardClick(ranking.rewards) }.padding(vertical = 8.dp)) {
        // rankRange wins over rank: a range of 4-10 shows 4-10, no range with rank 3 shows 3, and
        // when both are null the label is empty.
        Text(text = ranking.rankRange ?: ranking.rank.orEmpty(), modifier = Modifier.padding(end = 8.dp))
        Text(text = ranking.rewards.joinToString(" ") { it.text ?: it.quantity.toString() })
    }
}
