package app.avatar5

/**
 * Defaults to an empty list, so a bare instance has no items.
 */
data class FrameAvatarSetting(val items: List<FrameAvatarSettingUiState> = emptyList())
