package com.selmenix.friends.ui.page

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import e0.p2_2
import e0.r2_2
import app.tracking.ProfileOrigin
import invite.BannerKind
import invite.FriendsRequestKind
import invite.InviteScreen

/**
 * Back finishes the activity, a phone-book update opens the OTP screen, and profiles open with the
 * Friends origin.
 */
@Composable
internal fun FriendPageContent(
    uiState: BannerKind,
    sheetState: FriendsRequestKind,
    activity: FriendPageActivity
) {
    val finalModifier = r2_2.a(
        r2_2.a(Modifier.fillMaxSize(), p2_2.a_2.c(currentComposer).g),
        p2_2.a_2.c(currentComposer).f
    )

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
