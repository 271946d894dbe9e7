/*
 * Holds one frame option's display values, which FrameAvatarSettingUiStateFactory.buildUiState
 * fills in from a pass tier and a user.
 */
package app.avatar5

import app.avatar4.SubscriptionType
import app.profile.usertext.UserNameTextType

data class FrameAvatarSettingUiState(
    val type: PassTier,
    val title: String,
    val textType: UserNameTextType,
    val avatar: String,
    val avatarType: SubscriptionType,
    val clickable: Boolean,
    val selected: Boolean,
    val unlock: Boolean,
)
