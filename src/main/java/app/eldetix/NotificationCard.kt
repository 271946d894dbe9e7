/*
 * Draws a bundle pin as a Box with up to three stacked layers: the image, an optional dot in the
 * top end corner and an optional timer chip at bottom centre. The pin state alone decides which
 * layers appear, and the caller's modifier sets the bounds that the image fills.
 */
package app.eldetix

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import coil.compose.AsyncImage
import ui.models.PinState

/** A bundle's pin: its image, a dot while it is unseen, and its countdown chip at the bottom. */
@Composable
fun NotificationCard(
    modifier: Modifier = Modifier,
    pinState: PinState.Bundle,
) {
    // Box draws its children in the order they are declared, so the dot and the chip are painted
    // over the image.
    Box(modifier = modifier) {
        // FillWidth keeps the image's aspect ratio while matching the box's width, so its height
        // is not forced to fit the box.
        AsyncImage(
            model = pinState.url,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth,
        )
        // The 10dp circle has no padding or offset, so it sits right on the top end corner.
        if (pinState.showNotification) {
            Box(
                Modifier.align(Alignment.TopEnd).size(10.dp).background(Color(0xFFFF17CC), CircleShape)
            )
        }
        // Border and background both use the same 4dp rounded shape and the timer's own colours;
        // padding comes after them, so the text sits inside the coloured area.
        pinState.timer?.let { timer ->
            Text(
                timer.text,
                Modifier.align(Alignment.BottomCenter)
                    .border(timer.border, RoundedCornerShape(4.dp))
                    .background(timer.background, RoundedCornerShape(4.dp))
                    .padding(horizontal = 3.dp, vertical = 1.dp),
                style = TextStyle(color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.main),
            )
        }
    }
}
