/*
 * Lays out a text and a small icon on one row, both centred vertically, with a 2 dp gap between
 * them.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ui.autosize.SpacerWidth

/** A text followed by a small icon, both centred on one line. */
@Composable
fun TextWithIcon(
    text: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Color.Unspecified lets Text take its colour from the style or the surrounding content
        // colour. With the default maxLines there is no line limit, so the icon centres on the
        // whole wrapped block.
        Text(text = text, style = style, color = color, maxLines = maxLines)
        SpacerWidth(width = 2.dp)
        // The icon stays 14 dp whatever the text size. With no content description, accessibility
        // services skip it.
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(14.dp))
    }
}
