/*
 * Draws a short text label centered on a box that gets its elevated look from topBottomElevation
 * with three fixed purple shades.
 */
package app.rank.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import elevation.topBottomElevation
import app.avatar.bottomsheet.textStyle
import app.theme.AppColorsLocal
import app.theme.AppFontFamily
import theme.fontOf

@Composable
fun TextLabel(modifier: Modifier = Modifier, text: String) {
    // The elevation is chained onto the caller's modifier, so size and placement set by the caller
    // apply to the elevated box.
    Box(
        modifier = modifier.topBottomElevation(
            Color(0xFF3F2D53),
            Color(0xFF22162F),
            Color(0xFF2D1F3C)
        )
    ) {
        // Centered, then moved up by one dp, using the SemiBold app font and the white from the
        // current theme.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(0.dp, (-1).dp),
            text = text,
            style = textStyle(13, fontOf(AppFontFamily, FontWeight.SemiBold)),
            color = AppColorsLocal.current.white
        )
    }
}
