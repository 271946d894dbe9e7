/*
 * Draws a full-size white card with rounded corners and a light shadow, with an arrow icon centred
 * on it; tapping anywhere on the card runs the caller's callback with a ripple. It holds no state,
 * so the caller owns `expanded` and must flip it in onClick for the arrow to turn.
 */
package app.league.divisions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons.arrowIcon
import androidx.compose.foundation.clickable as clickableRipple

@Composable
internal fun ClickableIconButton(
    expanded: Boolean,
    onClick: () -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .clickableRipple(onClick = { onClick() }),
        shape = RoundedCornerShape(16.dp),
        color = Color.White,
        shadowElevation = 2.dp,
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize(),
        ) {
            Icon(
                imageVector = arrowIcon(),
                contentDescription = null,
                tint = Color.Black,
                modifier = Modifier
                    .size(32.dp)
                    .rotate(if (expanded) 90f else -90f),
            )
        }
    }
}
