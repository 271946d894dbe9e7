package app.avatar5

import app.avatar4.AvatarType
import app.profile.usertext.TierTextType

/**
 * The flags are computed separately, so a tier can be selected while not unlocked.
 */
data class FrameAvatarSettingUiState(
    val type: PassTier,
    val title: String,
    val textType: TierTextType,
    val avatar: String,
    val avatarType: AvatarType,
    val clickable: Boolean,
    val selected: Boolean,
    val unlock: Boolean,
)
