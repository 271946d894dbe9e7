/*
 * Lays out a capped row of reward previews, each an icon above its quantity text. The caller sets
 * how many items show, how many text lines each gets and the font size. Items share the row's
 * width equally.
 */
package rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.locale.ImageView
import app.locale.QuantityModel
import formatting.formatKiloTruncated

/**
 * A small preview of rewards: the first maxItems side by side, each its icon over its quantity
 * ("x" prefix when the model has one), the text kept to maxLines.
 */
@Composable
fun RewardItem(
    modifier: Modifier,
    rewards: List<QuantityModel>,
    maxItems: Int,
    maxLines: Int,
    fontSize: TextUnit,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // take keeps at most maxItems rewards and all of them when the list is shorter; maxItems 0
        // gives an empty row, and a negative value makes take throw.
        rewards.take(maxItems).forEach { reward ->
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                // weight(1f) gives the image all the column height the text leaves, and
                // aspectRatio(1f) keeps it square within that space.
                ImageView(modifier = Modifier.weight(1f).aspectRatio(1f), state = reward.image, contentScale = ContentScale.Fit)
                // A null text gives no prefix, so only the formatted quantity shows. Text longer
                // than maxLines is cut with an ellipsis.
                Text(
                    text = (reward.text ?: "") + formatKiloTruncated(reward.quantity),
                    fontSize = fontSize,
                    maxLines = maxLines,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
