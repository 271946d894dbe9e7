/*
 * Shows a short error toast and closes the profile activity, skipping both if it is already
 * finishing.
 */
package com.selmenix.profile.user.publicuser

import android.widget.Toast
import com.selmenix.social.R

class ShowErrorAndFinish(private val activity: PublicProfileActivity) : () -> Unit {
    override fun invoke() {
        if(!activity.isFinishing) {
            Toast.makeText(activity, R.string.common_error_message, Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }
}
