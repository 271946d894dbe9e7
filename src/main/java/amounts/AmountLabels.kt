/*
 * Draws an amount as bold 16 sp white text followed by a 20 dp icon, for whole points or for coin
 * profits. The two public labels differ only in how the number is formatted and which icon follows
 * it.
 */
package amounts

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize
import com.selmenix.squad.R
import formatting.formatInteger
import formatting.formatNumber
import ui.autosize.SpacerWidth

/** An amount of points followed by its icon, in white on the bonus panels. */
@Composable
fun PointsLabel(points: Int, @DrawableRes iconRes: Int, modifier: Modifier = Modifier) =
    AmountLabel(formatInteger(points), iconRes, modifier)

/** A coin profit followed by the coin icon. */
@Composable
fun ProfitLabel(profit: Long, modifier: Modifier = Modifier) =
    AmountLabel(formatNumber(profit), R.drawable.ic_coin_medium, modifier)

@Composable
private fun AmountLabel(text: String, @DrawableRes iconRes: Int, modifier: Modifier) {
    // Vertical centring lines the 20 dp icon up with the single text line, whose height comes from
    // the 16 sp font.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // maxLines = 1 keeps a long amount on a single line.
        Text(
            text = text,
            maxLines = 1,
            style = textStyle(AppFontFamily, FontWeight.Bold).withFontSize(16.sp).withColor(LocalAppColors.current.white),
        )
        SpacerWidth(4.dp)
        // The icon has no content description, so accessibility services read only the amount
        // text.
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
    }
}
