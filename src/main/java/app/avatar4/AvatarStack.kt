package app.avatar4

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.placeholder

/**
 * A row of overlapping avatars: each avatar is shifted by [spacing] times its index (a negative
 * spacing overlaps the previous one). [content] follows the avatars; without it the
 * [totalPlayers] text (e.g. "+3") is shown there.
 */
@Composable
fun AvatarStack(
    modifier: Modifier,
    avatars: List<String>,
    spacing: Dp = (-5).dp,
    avatarModifier: Modifier = Modifier,
    isLoading: Boolean = false,
    totalPlayers: String? = null,
    content: (@Composable () -> Unit)? = null,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        avatars.forEachIndexed { index, url ->
            AvatarWithBadge(
                modifier = avatarModifier
                    .offset(x = spacing * index)
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .placeholder(isLoading),
                url = url,
            )
        }
        if (content != null) {
            content()
        } else if (totalPlayers != null) {
            Text(
                text = totalPlayers,
                modifier = Modifier.offset(x = spacing * (avatars.size - 1)),
                fontSize = 10.sp,
            )
        }
    }
}
