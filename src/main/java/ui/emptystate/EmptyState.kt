/*
 * Draws one vertically centered row with an optional small rounded image followed by a text label.
 * When showPlaceholder is true, both the image and the text get the placeholder modifier, and the
 * text is first passed through repeatIf with a random repeat count.
 */
package ui.emptystate

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.placeholder
import app.media.repeatIf
import app.theme.AppFontFamilyLocal
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import coil.compose.AsyncImage
import ui.autosize.SpacerHeight

@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    image: String,
    text: String,
    showPlaceholder: Boolean = false
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // An empty image string skips both the 16 dp image and its 4 dp gap, so the text starts at
        // the row's leading edge.
        if (image.isNotEmpty()) {
            AsyncImage(
                model = image,
                contentDescription = null,
                modifier = Modifier.size(16.dp).clip(RoundedCornerShape(5.dp)).placeholder(
                    showPlaceholder
                )
            )
            Spacer(Modifier.width(4.dp))
        }
        // The count is drawn from 5 to 20 inclusive and is not remembered, so a new count is drawn
        // on every recomposition.
        val randomText = text.repeatIf(
            times = (5..20).random(),
            r = showPlaceholder
        )
        // The style is fixed at weight W500, 14 sp and black, whatever the surrounding theme
        // colors are.
        Text(
            text = randomText,
            modifier = Modifier.placeholder(isLoading = showPlaceholder),
            style = AppFontFamilyLocal.AppFontFamily.fromFamilyWeight(FontWeight.W500).withFontSize(
                fontSize = 14.sp
            ).withColor(Color.Black)
        )
    }
}
