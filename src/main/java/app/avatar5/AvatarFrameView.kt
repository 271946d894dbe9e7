/*
 * Draws one avatar-frame option as a 72dp avatar with a badge in its bottom-right corner and a
 * styled title below it. AvatarFrame takes all its data from a FrameAvatarSettingUiState. A locked
 * item shows LockIcon. An unlocked item shows CheckIcon, which animates a ringed check in or out
 * as selected changes. Taps report the state's PassTier type to the caller.
 */
package app.avatar5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.avatar4.RemoteAvatar
import app.avatar4.AvatarViewConfig
import app.ui.card.clickable
import app.profile.usertext.StyledLabel
import com.selmenix.squad.R
import ui.corner.CornerShapes

/**
 * onClick defaults to a no-op, so display-only callers can omit it; it receives state.type, not
 * the whole state.
 */
@Composable
fun AvatarFrame(
    modifier: Modifier = Modifier,
    state: FrameAvatarSettingUiState,
    onClick: (PassTier) -> Unit = {}
) {
    // The click modifier wraps the whole column, so the avatar, badge and title form one tap
    // target, active only while state.clickable is true.
    Column(
        modifier = modifier
            .clickable(
                enabled = state.clickable,
                onClick = { onClick(state.type) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Box draws its children in order, so the badge placed after RemoteAvatar is drawn on top
        // of it.
        Box(
            modifier = Modifier.size(72.dp),
            contentAlignment = Alignment.TopStart
        ) {
            RemoteAvatar(
                modifier = Modifier.fillMaxSize(),
                url = state.avatar,
                config = AvatarViewConfig(type = state.avatarType)
            )
            // Only one badge is shown at a time: a false unlock gives the lock, and a true unlock
            // gives the check, whose visibility then follows selected.
            if (state.unlock.not()) {
                LockIcon(
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
            } else {
                // The 4dp padding insets the check from the corner, while the lock sits flush
                // against it.
                CheckIcon(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    state.selected
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        StyledLabel(
            style = state.textType,
            text = state.title
        )
    }
}

@Composable
private fun LockIcon(modifier: Modifier = Modifier) {
    // With contentDescription null, accessibility services skip the lock image.
    Image(
        painter = painterResource(id = R.drawable.ic_setting_avatar_frame_lock),
        contentDescription = null,
        modifier = modifier.size(24.dp)
    )
}

@Composable
private fun CheckIcon(
    modifier: Modifier = Modifier,
    selected: Boolean
) {
    // The order of the modifiers sets the sizes: 24dp outer, minus 2dp of padding on each side,
    // leaves a 20dp purple fill. The content comes from CheckIconCache, so the same lambda
    // instance is reused on every recomposition.
    androidx.compose.animation.AnimatedVisibility(
        visible = selected,
        modifier = modifier
            // 2dp white ring around a purple fill
            .size(24.dp)
            .background(
                color = Color.White,
                shape = CornerShapes.defaultShape
            )
            .padding(2.dp)
            .background(
                color = Color(0xFF8F45DA),
                shape = CornerShapes.defaultShape
            ),
        content = CheckIconCache.animatedCheckContent
    )
}
