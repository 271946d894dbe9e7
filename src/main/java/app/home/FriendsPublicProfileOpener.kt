/*
 * Turns a two-argument profile opener into a StringHandler, forwarding the public id and always
 * supplying ProfileOrigin.Friends as the origin.
 */
package app.home

import app.callbacks2.StringHandler
import app.tracking.ProfileOrigin

class FriendsPublicProfileOpener(
    val onOpenPublicProfile: (String, ProfileOrigin) -> Unit,
) : StringHandler {
    override fun invoke(publicId: String) =
        onOpenPublicProfile(publicId, ProfileOrigin.Friends)
}
