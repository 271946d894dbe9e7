/*
 * Publishes a no-argument deeplink through the view model's local provider, inside viewModelScope.
 */
package profile.stats.ui

import androidx.lifecycle.viewModelScope
import com.selmenix.profile.leaderboards.privateuser.PrivateProfileStatsViewModel
import deeplink.NoArgDeeplinkResponse18
import kotlinx.coroutines.launch

internal fun PrivateProfileStatsViewModel.redirectToChallenges() {
  viewModelScope.launch { localDeeplinkProvider.publish(NoArgDeeplinkResponse18) }
}
