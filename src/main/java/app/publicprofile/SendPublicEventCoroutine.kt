/*
 * Tracks a public-profile event, then turns the loading flag on.
 */
package app.publicprofile

import app.events.ProfileEvent
import app.events.ProfileType
import app.logging.Analytics
import com.selmenix.profile.user.publicuser.PublicProfileViewModel

internal suspend fun sendPublicEventCoroutine(viewModel: PublicProfileViewModel) {
    val publicEvent = ProfileEvent(ProfileType.Public)
    Analytics.Tracker.trackEvent(publicEvent)

    // Set only after the tracking call returns.
    viewModel.loadingState.value = true
}
