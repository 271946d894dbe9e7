/*
 * Draws a price as a centred row on a green rounded fill. The row holds either a spinner, or an
 * optional currency icon followed by the price text. The row takes no click itself, so any tap
 * comes from the caller's modifier, and loading only swaps the content without disabling anything.
 */
package app.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme.AppFontFamily

/** A price on a green button face, after its currency icon when it has one; a spinner while loading. */
@Composable
fun PriceButton(modifier: Modifier = Modifier, text: String, fontSize: TextUnit, iconRes: Int?, loading: Boolean) {
    // The background is appended to the caller's modifier, so any padding the caller set lies
    // outside the green fill.
    Row(
        modifier = modifier.background(Color(0xFF00C853), RoundedCornerShape(16.dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Loading hides both the icon and the text; unless the caller's modifier sizes the row, it
        // shrinks to the 24 dp spinner.
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 3.dp)
        } else {
            // A null iconRes draws the text alone with no spacer, so the price stays centred.
            if (iconRes != null) {
                Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
                Spacer(Modifier.width(8.dp))
            }
            // Only the size comes from the caller; the colour, the Black weight and the font
            // family are fixed.
            Text(text = text, style = TextStyle(color = Color.White, fontSize = fontSize, fontWeight = FontWeight.Black, fontFamily = AppFontFamily))
        }
    }
}
