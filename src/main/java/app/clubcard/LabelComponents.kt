/*
 * Builds a horizontal row that pairs a bold 15sp text label with an icon, with an 8dp gap between
 * them. The icon goes before or after the text. labelWithResourceIcon supplies a drawable image as
 * the icon and passes it to iconSlotRow. iconSlotRow lays out that slot and coloredText in the
 * requested order.
 */
package app.clubcard

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily

@Composable
fun coloredText(text: String, color: Color) {
    // The -2dp vertical offset draws the text slightly higher without changing its measured size,
    // so the row still centers it by its unshifted bounds.
    Text(
        text = text,
        modifier = Modifier.offset(y = (-2).dp),
        textAlign = TextAlign.Start,
        style = TextStyle(
            color = color,
            fontSize = 15.sp,
            fontWeight = FontWeight.W700,
            fontFamily = AppFontFamily
        )
    )
}

// Text label next to an icon loaded from a drawable resource
@Composable
fun labelWithResourceIcon(
    modifier: Modifier = Modifier,
    text: String,
    iconFirst: Boolean = true,
    color: Color = Color.White,
    @DrawableRes iconRes: Int,
) {
    // iconFirst defaults to true here but to false in iconSlotRow, so leaving it out puts the icon
    // on opposite sides in the two functions.
    iconSlotRow(modifier, text, iconFirst, color) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            contentScale = ContentScale.FillHeight
        )
    }
}

@Composable
fun iconSlotRow(
    modifier: Modifier = Modifier,
    text: String,
    iconFirst: Boolean = false,
    color: Color = Color.White,
    iconSlot: @Composable () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both branches emit the same three children and only their order changes; the caller's
        // modifier applies to the Row alone, not to the text or the icon.
        if (iconFirst) {
            iconSlot()
            Spacer(
                Modifier.size(8.dp)
            )
            coloredText(text, color)

        } else {
            coloredText(text, color)
            Spacer(
                Modifier.size(8.dp)
            )
            iconSlot()
        }

    }
}
