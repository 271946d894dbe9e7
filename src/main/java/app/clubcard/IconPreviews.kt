/*
 * Declares two stateless previews: an Image sized to a 60dp square, and a challenge icon drawn
 * through TintedIcon with a black tint.
 */
package app.clubcard

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import icons.ChallengeIconPainter
import compose.widgets2.TintedIcon

@Preview
@Composable
fun SpacerSmallPreview() {
    Image(modifier = Modifier.size(60.dp))
}

@Preview
@Composable
fun AppIconPreview() {
    // fillMaxSize is passed as iconSize, so the icon takes the whole preview frame.
    TintedIcon.drawIconWithPainter(
        painter = ChallengeIconPainter.painter(),
        iconSize = Modifier.fillMaxSize(),
        tint = Color.Black,
    )
}
