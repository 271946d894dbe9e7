/*
 * Draws one perk row in Compose: a full-width row whose icon and content are centred vertically, 8
 * dp apart, inside 4 dp of padding. Only the selected flag changes the look, by switching the
 * rounded fill between a fixed colour and transparent.
 */
package perks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One perk line: its icon, then its content; a selected perk sits on a lighter rounded fill. */
@Composable
fun PerkItem(
    icon: @Composable () -> Unit,
    selected: Boolean,
    content: @Composable () -> Unit,
) {
    // The background is applied before the padding, so the rounded fill also covers the 4 dp
    // padding around the icon and content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) Color(0xFF28294F) else Color.Transparent, RoundedCornerShape(8.dp))
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        // Keeps an 8 dp gap between the icon and the content, whatever width the icon takes.
        Spacer(modifier = Modifier.width(8.dp))
        content()
    }
}
