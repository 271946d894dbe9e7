/*
 * Shows an integer as text formatted by `formatInteger`, followed by the league-points icon, with
 * both centered as one group in a row.
 */
package app.leaguepoints

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import formatting.formatInteger
import app.ui.icons.RewardIcons
import ui.autosize.SpacerWidth as HorizontalSpacer
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColorsLocal
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withSize
import app.theme.withTextOption
import app.theme.withWeight

/**
 * With Arrangement.Center, any extra width the caller gives (such as a weight) is split on both
 * sides, so the number and icon stay centered together.
 */
@Composable
fun ResourceLabel(
    modifier: Modifier = Modifier,
    points: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The number is kept to one ellipsized line, so a narrow width truncates it instead of
        // wrapping.
        Text(
            text = formatInteger(points),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = BaseTextStyle.withWeight(FontWeight.W600).withSize(16.sp)
                .withColor(AppColorsLocal.current.darkAnthracite)
                .withTextOption(3)
        )
        HorizontalSpacer(width = 4.dp)
        // The 1.5dp offset shifts only where the icon is drawn. It does not change the row's
        // measured size or alignment.
        RewardIcons.leaguePointsIcons.S.show(
            modifier = Modifier.offset(y = 1.5.dp)
        )
    }
}
