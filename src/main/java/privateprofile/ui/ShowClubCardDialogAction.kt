/*
 * Callable action that, on each invocation, records a profile analytics event of type Private and
 * then sets the view model's loadingState to true.
 */
package privateprofile.ui

import app.logging.Analytics
import com.selmenix.profile.user.privateuser.PrivateProfileViewModel
import app.events.ProfileEvent as ProfileTrackingEvent
import app.events.ProfileType

class ShowClubCardDialogAction(private val viewModel: PrivateProfileViewModel) {
    operator fun invoke() {
        Analytics.Tracker.trackEvent(ProfileTrackingEvent(ProfileType.Private))
        viewModel.loadingState.value = true
    }
}
