/*
 * Draws a count badge as one full-height row: padding, a bold highlighted "x<count>" label,
 * padding, then a diamond icon sized to the row height. The row's drawing goes through the draw
 * logic built by AvatarRingDraw(selected), which wraps the content.
 */
package app.avatar4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BaseTextStyle
import app.theme.LocalAppColors
import app.theme.withFontSize
import app.theme.withFontWeight
import com.selmenix.squad.R

/**
 * Shows the count as "x<count>" followed by a small diamond icon.
 */
@Composable
fun DiamondBadge(
    modifier: Modifier,
    count: Int,
    selected: Boolean = false,
    textSize: TextUnit = 12.sp,
) {
    // remember keyed on selected keeps the same draw object across recompositions and rebuilds it
    // only when selected flips.
    Row(
        modifier = modifier
            .fillMaxHeight()
            .drawWithContent(remember(selected) { AvatarRingDraw(selected) }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(6.dp))

        // The 2 dp upward offset moves only where the text is drawn, not its measured place, so
        // the row's size and spacing stay unchanged.
        Text(
            "x$count",
            modifier = Modifier.offset(0.dp, (-2).dp),
            color = LocalAppColors.current.highlight,
            style = BaseTextStyle
                .withFontWeight(FontWeight.Bold)
                .withFontSize(textSize),
        )

        Spacer(Modifier.width(6.dp))

        // FillHeight together with fillMaxHeight makes the icon as tall as the row, with its width
        // following the drawable's aspect ratio.
        Image(
            painter = painterResource(R.drawable.ic_diamond_small),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight(),
            contentScale = ContentScale.FillHeight,
        )
    }
}
