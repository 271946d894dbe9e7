/*
 * Opens the public profile activity for a given user id, recording where the profile was opened
 * from, by building that activity's intent and starting it from the calling activity.
 */
package publicprofile

import androidx.activity.ComponentActivity
import com.selmenix.profile.user.publicuser.PublicProfileActivity
import app.tracking.ProfileOrigin
import profilenavigation.PublicProfileNavigator

class PublicProfileLauncher : PublicProfileNavigator {

    override fun launch(
        context: ComponentActivity,
        publicId: String,
        openingOrigin: ProfileOrigin
    ) {
        val intent =
            PublicProfileActivity.IntentFactory.createIntent(
                context = context,
                publicUserId = publicId,
                openingOrigin = openingOrigin,

                )
        context.startActivity(intent)
    }
}
