/*
 * Lays out a tab's header row inside 16dp horizontal and 8dp vertical padding: a 32dp round
 * tappable image, the title, a fixed gap, then the caller's actions. Both image variants call the
 * same callback, so the caller decides whether a tap opens the profile or goes back.
 */
package topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import com.selmenix.squad.R

/**
 * A tab's top bar: the user's avatar (opens the profile), the title, then the actions at the end.
 * With showBackButton the avatar's place holds a back arrow that calls onProfileClick too.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String,
    actions: @Composable RowScope.() -> Unit = {},
    onProfileClick: () -> Unit = {},
    showBackButton: Boolean = false,
) {
    Row(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Clipping before clickable keeps the click ripple inside the circle. The avatar is a
        // static placeholder drawable, not the user's picture.
        Image(
            painter = painterResource(if (showBackButton) R.drawable.ic_back else R.drawable.avatar_placeholder_static),
            contentDescription = null,
            modifier = Modifier.size(32.dp).clip(CircleShape).clickable(onClick = onProfileClick),
        )
        // weight(1f) gives the title all the width left over, so the gap and the actions sit at
        // the end even when the title is short.
        Text(text = title, style = AppTextStyles.titleTextStyle, modifier = Modifier.padding(start = 12.dp).weight(1f))
        Spacer(modifier = Modifier.size(8.dp))
        // The actions run in this Row's scope, so they can use weight or align as well.
        actions()
    }
}
