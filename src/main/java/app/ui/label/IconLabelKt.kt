/*
 * Draws a horizontal label of a drawable icon, an 8 dp gap, then bold 17 sp text, all vertically
 * centred in one row. The icon and the text both take the theme's warmGrey color, which is read
 * once from the composition local.
 */
package app.ui.label

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.withColor
import app.theme.withFontSize
import ui.autosize.SpacerWidth as Spacer

@Composable
fun IconLabel(modifier: Modifier = Modifier, @DrawableRes iconRes: Int, text: String) {
    val colors = LocalSelmenixColors.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // contentDescription is null, so accessibility services treat the icon as decoration and
        // announce only the text.
        Icon(painter = painterResource(iconRes), contentDescription = null, tint = colors.warmGrey)
        Spacer(width = 8.dp)
        // The -2 dp offset moves the drawn text up without changing its measured size, so the
        // row's layout and centring stay the same.
        Text(
            text,
            modifier = Modifier.offset(y = (-2).dp),
            style = TextStyle(fontFamily = SelmenixFontFamily, fontWeight = FontWeight.Bold).withColor(colors.warmGrey).withFontSize(17.sp)
        )
    }
}
