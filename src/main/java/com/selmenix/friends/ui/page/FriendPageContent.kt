/*
 * Fills the screen, pads it for the system bar and status bar insets, and shows InviteScreen with
 * the given banner kind and initial tab. The back, search and search-changed callbacks all call
 * into the hosting activity.
 */
package com.selmenix.friends.ui.page

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tracking.ProfileOrigin
import invite.BannerKind
import invite.FriendsRequestKind
import invite.InviteScreen

@Composable
internal fun FriendPageContent(
    uiState: BannerKind,
    sheetState: FriendsRequestKind,
    activity: FriendPageActivity
) {
    // The system bar padding is applied before the status bar padding, in this chained order.
    val finalModifier = Modifier.fillMaxSize()
        .windowInsetsPadding(WindowInsets.systemBars)
        .windowInsetsPadding(WindowInsets.statusBars)

    // onSearchChanged passes its argument to friendPageFactory.launch with ProfileOrigin.Friends
    // as the origin, so profiles opened from here are tagged as coming from the friends page.
    InviteScreen(
        modifier = finalModifier,
        origin = uiState,
        onBack = {
           activity.finish()
        },
        onSearch = {
            activity.viewModelFactory.openOtp(activity)
        },
        initialTab = sheetState,
        onSearchChanged = {
            activity.friendPageFactory.launch(activity, it, ProfileOrigin.Friends)
        }
    )
}
