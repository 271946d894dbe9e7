/*
 * Implements PublicProfileRoute by forwarding the public id to onOpenPublicProfile with
 * ProfileOrigin.GameThread as the fixed origin.
 */
package app.home

import app.navigation.PublicProfileRoute
import app.tracking.ProfileOrigin

class OpenPublicProfileWithOriginAction(
    private val onOpenPublicProfile: (String, ProfileOrigin) -> Unit,
) : PublicProfileRoute {

    override fun invoke(publicId: String) = onOpenPublicProfile(publicId, ProfileOrigin.GameThread)

}
