/*
 * Lays out a shop section as a header row above arbitrary content. The title and subtitle stack in
 * a column that takes the leftover width. A timer badge is added at the end of the row only when a
 * ShopTimerUi is given.
 */
package banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shop.ui2.ShopTimerUi
import app.theme.AppFontFamily
import app.ui.screens.TimerBadge

/**
 * A shop section's banner: its title and subtitle (a tap calls onClick) with the section's timer at
 * the end when it has one, then the section's content below.
 */
@Composable
fun ShopBanner(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    timerTime: ShopTimerUi? = null,
    pinned: Boolean? = null,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier) {
        // Only the header row is clickable, so taps on the content below never reach onClick.
        Row(modifier = Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all the width the timer badge leaves, so a long
            // title wraps instead of pushing the badge off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, style = TextStyle(color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily))
                Text(text = subtitle, style = TextStyle(color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp, fontFamily = AppFontFamily))
            }
            if (timerTime != null) TimerBadge(shopTimerUi = timerTime)
        }
        Spacer(Modifier.height(8.dp))
        content()
    }
}
