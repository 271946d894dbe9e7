/*
 * Draws a row of 32 dp anchor icons, each with an optional dot badge. AnchorRow lays the icons out
 * with weighted spacers and wraps each one in a click handler that reports the anchor's
 * ShopCategory through onAnchorClick. AnchorItem draws a single icon inside a BadgedBox.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.card.clickable
import app.category.ShopAnchorUi
import app.category.ShopCategory

@Composable
internal fun AnchorItem(
    modifier: Modifier = Modifier,
    anchor: ShopAnchorUi
) {
    // The badge slot is empty unless showDot is true, so most anchors show only their icon.
    BadgedBox(
        badge = {
            if (anchor.showDot) {
                // A Badge with no content renders as a small dot rather than a counter.
                Badge(containerColor = Color(0xFF6422DE))
            }
        },
        modifier = modifier
    ) {
        // FillBounds stretches the icon to the box's full size and ignores its aspect ratio.
        Image(
            painter = painterResource(anchor.iconRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}

@Composable
internal fun AnchorRow(
    modifier: Modifier = Modifier,
    anchors: List<ShopAnchorUi>,
    onAnchorClick: (ShopCategory) -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // With four anchors, three spacers share the leftover width equally, one third each. No
        // spacer follows the last icon, so the first and last icons sit at the row's edges.
        anchors.forEachIndexed { index, anchor ->
            AnchorItem(
                anchor = anchor,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(anchor.type.name) { onAnchorClick(anchor.type) }
            )
            // Spreads the anchors evenly across the row
            if (index != anchors.lastIndex) Spacer(Modifier.weight(1f))
        }
    }
}
