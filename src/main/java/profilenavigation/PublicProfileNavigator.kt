package profilenavigation

import androidx.activity.ComponentActivity
import app.tracking.ProfileOrigin

/**
 * Opens a user's public profile from an activity.
 */
interface PublicProfileNavigator {
    fun launch(context: ComponentActivity, publicId: String, openingOrigin: ProfileOrigin)
}
