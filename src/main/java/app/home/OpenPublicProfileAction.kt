/*
 * Forwards a public id to onOpenPublicProfile, always marking the origin as
 * ProfileOrigin.OtherProfile.
 */
package app.home

import app.tracking.ProfileOrigin
import app.callbacks.StringListener

class OpenPublicProfileAction(
    private val onOpenPublicProfile: (String, ProfileOrigin) -> Unit,
) : StringListener {
    override fun invoke(publicID: String) {
        onOpenPublicProfile(publicID, ProfileOrigin.OtherProfile)
    }
}
