/*
 * Provides small building blocks for a moderation sheet: a padded divider between sections, a card
 * that quotes the message, and a row for one action. The action row takes everything it draws from
 * a ModerationButtonUi. That object's content colour sets both the icon tint and the label colour,
 * so the two always match.
 */
package app.ui.status

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import moderation.ModerationButtonUi

/** A thin divider with room above and below, between the sections of a moderation sheet. */
@Composable
fun SpacedDivider(modifier: Modifier = Modifier) {
    // The padding is chained after the caller's modifier, so it adds 16 dp above and below on top
    // of whatever the caller already set.
    HorizontalDivider(modifier = modifier.padding(vertical = 16.dp), color = Color(0xFFE0E0E0))
}

/** The message under moderation, quoted on a light grey card. */
@Composable
fun MessageBanner(modifier: Modifier = Modifier, message: String) {
    Text(
        text = message,
        color = Color(0xFF1C1C1E),
        fontSize = 14.sp,
        modifier = modifier
            .background(Color(0xFFF2F2F2), RoundedCornerShape(8.dp))
            .padding(12.dp),
    )
}

/** One moderation action: its icon, then its label, both in the button's content colour. */
@Composable
fun ModerationButton(modifier: Modifier = Modifier, moderationButtonUi: ModerationButtonUi) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // With a null contentDescription, accessibility services skip the icon and read only the
        // label beside it.
        Image(
            painter = painterResource(id = moderationButtonUi.icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(moderationButtonUi.contentColor),
            modifier = Modifier.size(24.dp),
        )
        Text(text = moderationButtonUi.message, color = moderationButtonUi.contentColor, fontSize = 16.sp)
    }
}
