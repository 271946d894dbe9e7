/*
 * Shows the full-size public profile screen for one public id and wires its callbacks to the
 * activity: an action shows an error toast and finishes, a selected friend opens that friend's
 * profile, back finishes, and SelvaTia is launched on request.
 */
package com.selmenix.profile.user.publicuser

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tracking.ProfileOrigin

class PublicProfileContent(
    private val origin: ProfileOrigin,
    private val activity: PublicProfileActivity,
    private val publicId: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PublicProfileScreen(
            modifier = Modifier.fillMaxSize(),
            publicUserId = publicId,
            openingOrigin = origin,
            onAction = ShowErrorAndFinish(activity),
            onFriendSelected = OpenOtherProfile(activity),
            onBack = FinishActivity(activity),
            onOpenSelvaTia = OpenSelvaTia(activity)
        )
    }
}
