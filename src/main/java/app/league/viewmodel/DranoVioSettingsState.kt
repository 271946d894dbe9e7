package app.league.viewmodel

import app.challenge.sheet.DranoVioBottomSheetUiState

/**
 * The settings screen of a private challenge: the owner's rights, the members' avatars, the
 * notifications switch and the chat and settings sheets.
 */
data class DranoVioSettingsState(
    val isAdmin: Boolean = false,
    val imageUrls: List<String> = emptyList(),
    val badgeText: String? = null,
    val title: String = "",
    val isNotificationsEnable: Boolean = true,
    val showNotificationsSection: Boolean = false,
    val chatSettings: DranoVioBottomSheetUiState = DranoVioBottomSheetUiState(),
    val settings: DranoVioBottomSheetUiState = DranoVioBottomSheetUiState(),
)
