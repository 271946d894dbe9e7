/*
 * Launches SelvaTiaActivity from the profile activity, recording that it was opened from the
 * public profile.
 */
package com.selmenix.profile.user.publicuser

import android.content.Intent
import app.analytics.events.SelvaTiaOrigin
import com.selmenix.libraries.club.navigation.SelvaTiaActivity

class OpenSelvaTia(private val activity: PublicProfileActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, SelvaTiaActivity::class.java)
        // The origin travels as the enum constant's name string under this key.
        intent.putExtra("club_origin_jey", SelvaTiaOrigin.PublicProfile.name)
        activity.startActivity(intent)
    }
}
