/*
 * Shows a coin amount as bold 24sp text followed by a 32dp-tall icon, centered in one row with an
 * 8dp gap. The text comes from formatLong on the amount. The highlighted flag picks the theme's
 * newBrandDark color over white. The icon defaults to ic_coin_big, but callers can pass any
 * drawable resource.
 */
package app.games.banner

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import app.ui4.formatLong
import ui.autosize.SpacerWidth as HorizontalSpacer
import app.theme.AppFontFamily
import app.theme.AppTheme
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight

@Composable
fun CoinLabel(
    modifier: Modifier = Modifier,
    amount: Long,
    highlighted : Boolean,
    @DrawableRes iconRes: Int = R.drawable.ic_coin_big,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When highlighted is true the number is colored AppTheme.colors.newBrandDark, and
        // otherwise white; the flag does not affect the icon.
        Text(
            text = amount.formatLong(),
            style = AppFontFamily
                .withFontWeight(FontWeight.W600)
                .withFontSize(24.sp)
                .withColor(if (highlighted) AppTheme.colors.newBrandDark else Color.White)
        )
        HorizontalSpacer(width = 8.dp)
        // offset moves the icon 1dp down only when it is drawn, so the row's measured height and
        // centering still use the unshifted 32dp icon.
        Image(
            modifier = Modifier
                .height(32.dp)
                .offset(y = 1.dp),
            painter = painterResource(iconRes),
            contentDescription = null,
        )
    }
}
