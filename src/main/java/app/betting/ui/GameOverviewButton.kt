/*
 * Shows the localized overview label as semi-bold 14 sp text in a fixed colour. It handles no tap
 * of its own.
 */
package app.betting.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import com.selmenix.squad.R

/** The "Overview" link of a placed or refunded bet; the caller's modifier makes it clickable. */
@Composable
fun GameOverviewButton(modifier: Modifier = Modifier) {
    // The caller's modifier goes straight to the Text, so a clickable or padding that the caller
    // adds applies to the label itself.
    Text(
        text = stringResource(R.string.games_bet_flow_bottom_title_overview),
        modifier = modifier,
        style = BaseTextStyle.withFontWeight(FontWeight.SemiBold).withFontSize(14.sp).withColor(Color(0xFF6422DE)),
    )
}
