/*
 * A lazy-list item that draws the avatar frame settings screen from the state's frameAvatars and
 * passes each PassTier tap to onClick. The fixed padding leaves 24 dp above the screen and 44 dp
 * below it.
 */
package app.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.avatar5.AvatarFrameSettingsScreen
import app.avatar5.PassTier
import app.settings.model.ProfileSettingsState

@Composable
private fun LazyItemScope.SectionItemContent(
    section: ProfileSettingsState,
    onClick: (PassTier) -> Unit
) {
    AvatarFrameSettingsScreen(
        modifier = Modifier.padding(top = 24.dp, bottom = 44.dp),
        state = section.frameAvatars,
        onClick = onClick
    )
}
