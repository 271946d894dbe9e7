/*
 * Opens another public profile by starting a new activity for the given id, with origin
 * OtherProfile.
 */
package com.selmenix.profile.user.publicuser

import app.tracking.ProfileOrigin

class OpenOtherProfile(private val activity: PublicProfileActivity) : (String) -> Unit {
    override fun invoke(publicId: String) {
        activity.startActivity(PublicProfileActivity.IntentFactory.createIntent(activity, publicId, ProfileOrigin.OtherProfile))
    }
}
