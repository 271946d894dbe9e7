/*
 * Draws a reply toggle row: a leading gap of onMarginSize dp, a reply icon, a fixed 24dp gap, and
 * then a crossfade keyed on isActive. The isDisable flag does two things: it turns off clicking
 * and it adds a translucent black overlay over everything drawn. A caller drives the row by
 * passing isDisable and isActive again on each recomposition.
 */
package app.feed7

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import com.selmenix.social.R
import app.modifiers.clickableIf

@Composable
fun ReplyToggleRow(
    modifier: Modifier = Modifier,
    isDisable: Boolean = false,
    isActive: Boolean = false,
    onMarginSize: Float = 15f,
    onToggleClick: () -> Unit = {},
) {
    // A fixed 28dp-high, full-width row that is clickable only while it is not disabled.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(28.dp)
            .clickableIf(onToggleClick, !isDisable)
            .drawWithContent {
                // The children are drawn first, so the overlay below covers the icon; drawing them
                // afterwards would put the icon above the dark layer.
                drawContent()
                // dim the row while it is disabled
                if (isDisable) {
                    // With no size given, the rectangle fills the whole drawing area of the row at
                    // 70% opacity.
                    drawRect(Color.Black.copy(alpha = 0.7f))
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onMarginSize is a plain Float turned into dp, so the default 15f gives a 15dp leading
        // gap.
        Spacer(
            modifier = Modifier.width(onMarginSize.dp)
        )
        // A null contentDescription marks the icon as decorative for accessibility services.
        Image(
            painter = painterResource(
                id = R.drawable.ic_feed_see_replies
            ),
            contentDescription = null
        )

        Spacer(
            modifier = Modifier.width(24.dp)
        )
        Crossfade(
            targetState = isActive,
            animationSpec = tween(100),
            label = ""
        ) {
        }
    }

}
