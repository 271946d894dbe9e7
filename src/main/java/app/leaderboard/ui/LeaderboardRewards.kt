/*
 * Renders a reward summary: rewardsList lays out each QuantityModel in one row as a
 * label-and-quantity text followed by its icon, and totalRewardsHeader puts an uppercase
 * total-rewards caption above that row. Both take isLoading and pass it to every placeholder
 * modifier, so the caption, the texts and the icons switch to loading placeholders together.
 */
package app.leaderboard.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import app.ui4.formatInt as formatInteger
import app.media.placeholder
import app.locale.QuantityModel
import app.locale.toPainter
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import app.theme.AppFontFamily
import app.theme.AppTheme as Theme
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize

@Composable
internal fun rewardsList(
    modifier: Modifier = Modifier,
    rewards: List<QuantityModel>,
    isLoading: Boolean = false,
) = Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
    // Each reward adds four children in order: text, 1 dp gap, 16 dp icon, 6 dp gap. An empty list
    // leaves the row empty, and the last reward still ends with the 6 dp gap. A null text still
    // leaves the separating space in front of the quantity.
    rewards.forEach { reward ->
        Text(
            text = "${reward.text.orEmpty()} ${reward.quantity.formatInteger()}",
            modifier = Modifier.placeholder(isLoading = isLoading).animateContentSize(),
            maxLines = 1,
            style = textStyle(AppFontFamily, FontWeight.Normal).withFontSize(14.sp).withColor(Theme.colors.brandDark)
        )
        SpacerWidth(width = 1.dp)

        // The icon is decorative, so its null contentDescription leaves only the text before it
        // for accessibility. The 1 dp vertical padding outside the 16 dp size makes the icon take
        // 18 dp of height.
        Image(
            painter = reward.image.toPainter(),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 1.dp)
                .size(16.dp)
                .placeholder(isLoading = isLoading)
                .animateContentSize()
        )

        SpacerWidth(width = 6.dp)
    }
}

@Composable
internal fun totalRewardsHeader(modifier: Modifier = Modifier, rewards: List<QuantityModel>, isLoading: Boolean = false) {
    Column(modifier = modifier) {
        // Kotlin's uppercase() is locale-invariant, so the caption's casing does not follow the
        // device locale.
        Text(
            modifier = Modifier.placeholder(isLoading = isLoading),
            text = stringResource(R.string.leaderboards_total_rewards).uppercase(),
            maxLines = 1,
            style = textStyle(AppFontFamily, FontWeight.Normal)
                .withFontSize(10.sp)
                .withColor(Theme.colors.warmGrey),
        )

        SpacerHeight(height = 2.dp)
        // wrapContentWidth sizes the reward row to its own content instead of the column's width.
        rewardsList(
            Modifier.wrapContentWidth(),
            isLoading = isLoading,
            rewards = rewards
        )
    }
}
