/*
 * Draws a pill-shaped "+count" label with an icon drawn over its right end, both stretched to the
 * badge's full height. The Text supplies the pill and sets the Box's size. The Image is aligned to
 * the Box's end edge so that it lands on the pill's wide trailing padding.
 */
package app.clubcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import app.theme.AppFontFamily

@Composable
fun DiamondBadge(
    modifier: Modifier = Modifier,
    iconRes: Int = R.drawable.ic_diamond_small,
    count: Int,
) {
    Box(modifier, Alignment.TopStart) {
        // Modifier order matters here. The first padding (8 dp end, 1 dp vertical) sits outside
        // the background, so the pill is inset from the Box. The last padding (6 dp start, 18 dp
        // end) sits inside the border, which leaves room on the right for the icon.
        Text(
            text       = "+$count",
            modifier   = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterStart)
                .padding(end = 8.dp)
                .padding(vertical = 1.dp)
                .background(Color(0xFFFDFDFD), CircleShape)
                .border(1.dp, Color(0xFFDCDCDC), CircleShape)
                .padding(start = 6.dp, end = 18.dp),
            style      = TextStyle(
                color      = Color.DarkGray,
                fontSize   = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontStyle  = FontStyle.Normal,
                fontFamily = AppFontFamily,
            ),
        )
        // The Image is declared after the Text, so it is drawn on top. FillHeight scales it to the
        // Box's height, and the null description marks it as decorative.
        Image(
            painter            = painterResource(iconRes),
            contentDescription = null,
            modifier           = Modifier.fillMaxHeight().align(Alignment.CenterEnd),
            contentScale       = ContentScale.FillHeight,
        )
    }
}
