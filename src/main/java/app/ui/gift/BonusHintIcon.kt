/*
 * Draws a fixed-size round information badge holding a bold white "i".
 */
package app.ui.gift

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight

/** The round "i" beside the league points that opens the bet's overview. */
@Composable
fun BonusHintIcon(modifier: Modifier = Modifier) {
    // Modifier order matters here: the size comes first and sets an 18 dp box, the background
    // paints it as a circle, and wrapContentSize then centres the 12sp letter inside. The caller's
    // modifier is applied before all of these.
    Text(
        text = "i",
        modifier = modifier
            .size(18.dp)
            .background(Color(0xFF6422DE), CircleShape)
            .wrapContentSize(),
        style = BaseTextStyle.withFontWeight(FontWeight.Bold).withFontSize(12.sp).withColor(Color.White),
    )
}
