/*
 * Logs an analytics event, then opens a share-stats sheet for the given stat index.
 */
package profile.stats.ui

import androidx.lifecycle.viewModelScope
import app.logging.Analytics
import app.profile.ui.ShareSportStatsSheet
import com.selmenix.profile.leaderboards.privateuser.PrivateProfileStatsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun PrivateProfileStatsViewModel.showShareStats(statIndex: Int) {
  // The event is logged with no extra parameters, on the calling thread, before the sheet is
  // requested.
  Analytics.Tracker.logEvent("open share stats card", null)
  // statIndex is passed to the sheet unchanged.
  viewModelScope.launch(Dispatchers.Default) { modalBottomSheetController.showContent(ShareSportStatsSheet(statIndex)) }
}
