/*
 * Turns a two-argument profile opener into a StringCallback by fixing the origin to
 * ProfileOrigin.Feed for every id.
 */
package app.home

import app.tracking.ProfileOrigin
import callback.StringCallback

class FeedPublicProfileOpener(
    val onOpenPublicProfile: (String, ProfileOrigin) -> Unit,
) : StringCallback {
    override fun invoke(it: String) = onOpenPublicProfile(it, ProfileOrigin.Feed)
}
