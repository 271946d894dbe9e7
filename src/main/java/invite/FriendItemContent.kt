/*
 * Renders one tab label as single-line bold white text from a string resource. A small count can
 * be overlaid at the label's top-right corner, and its circle background comes from
 * DrawBehindIndicator. The count appears only when the variant is 2 and a count is given.
 */
package invite

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import androidx.compose.material3.Text as AppText

@Composable
internal fun FriendItemContent(
    @StringRes labelResId: Int,
    variant: Int,
    badgeCount: Int?,
) {
    Box {
        AppText(
            text = stringResource(labelResId),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
            maxLines = 1,
        )

        // A null count hides the count even on variant 2, and a count of zero still shows as "0".
        if (variant == 2 && badgeCount != null) {
            // The count is aligned to the Box's top-end corner and moved 2dp right and 4dp up so
            // it overlaps the label's corner; drawBehind paints the circle first, so the digits
            // sit on top.
            Text(
                text = badgeCount.toString(),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(2.dp, (-4).dp)
                    .drawBehind(DrawBehindIndicator),
                style = TextStyle(
                    color = Color(0xFF381B58),
                    fontSize = 9.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = AppFontFamily,
                ),
            )
        }
    }
}
