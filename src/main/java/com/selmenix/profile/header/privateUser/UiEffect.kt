/*
 * One-shot events the header view model sends for the screen to handle.
 */
package com.selmenix.profile.header.privateUser

sealed class UiEffect {
    data class ShareInvite(val publicId: String) : UiEffect()
    data object OpenFriendsPage : UiEffect()
    data class GoToLeaderboardDetails(val id: String) : UiEffect()
}
