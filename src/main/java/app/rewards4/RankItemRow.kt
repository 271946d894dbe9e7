/*
 * Draws a podium rank as one row, its number and then its rewards, and a tap on the row hands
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
 * One podium rank with its rewards; a click hands the rewards to onRewardClick.
 */
@Composable
fun RankItemRow(
    modifier: Modifier,
    podium: RankingItemState.PodiumRanking,
    onRewardClick: (List<QuantityModel>) -> Unit
) {
    // clickable comes before padding, so the 8dp padding also takes taps.
    Row(modifier = modifier.clickable { onRewardClick(podium.rewards) }.padding(vertical = 8.dp)) {
        Text(text = podium.rank.toString(), modifier = Modifier.padding(end = 8.dp))
        // A reward with null text falls back to its quantity: a reward with the text Gold and one
        // with no text and quantity 50 show Gold 50.
        Text(text = podium.rewards.joinToString(" ") { it.text ?: it.quantity.toString() })
    }
}
