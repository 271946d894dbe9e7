/*
 * Wraps the list of frame UI states, which is empty by default.
 */
package app.avatar5

data class AvatarFrameSetting(val items: List<FrameAvatarSettingUiState> = emptyList())
