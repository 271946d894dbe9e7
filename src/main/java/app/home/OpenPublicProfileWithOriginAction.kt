package app.home

import app.analytics.GameThreadAction
import app.tracking.ProfileOrigin

class OpenPublicProfileWithOriginAction(
    private val onOpenPublicProfile: (String, ProfileOrigin) -> Unit,
) : GameThreadAction {

    /**
     * Origin is fixed to GameThread, so callers only supply the public ID.
     */
    override fun invoke(publicId: String) = onOpenPublicProfile(publicId, ProfileOrigin.GameThread)

}
