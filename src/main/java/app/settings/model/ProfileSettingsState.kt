package app.settings.model

import app.avatar5.AvatarFrameSetting
import app.profile.model.SettingsItem
import app.profile.model.SocialPlatform

/** The profile settings screen: its rows, the community links, the footer rows and the avatar frames. */
data class ProfileSettingsState(
    val items: List<SettingsItem> = emptyList(),
    val social: List<SocialPlatform> = emptyList(),
    val footer: List<SettingsItem> = emptyList(),
    val frameAvatars: AvatarFrameSetting = AvatarFrameSetting(),
)
