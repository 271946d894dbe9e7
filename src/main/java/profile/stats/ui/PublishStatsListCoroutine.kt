/*
 * Opens a bottom sheet listing the current user's full leaderboard rankings.
 */
package profile.stats.ui

import androidx.lifecycle.viewModelScope
import app.locale.ListItem
import app.profile.stats.LeaderboardsSheetContent
import com.selmenix.profile.leaderboards.privateuser.PrivateProfileStatsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun PrivateProfileStatsViewModel.onClickViewMore() {
  // Builds the list on the calling thread, before the coroutine starts.
  val list = getFullLeaderboardListState.buildLeaderboardList(userManager.getUser().leaderboardRankingsArchives)
  // Runs on Dispatchers.Default inside viewModelScope, so showing the sheet is cancelled if the
  // view model is cleared.
  viewModelScope.launch(Dispatchers.Default) { publishStatsList(list) }
}

internal suspend fun PrivateProfileStatsViewModel.publishStatsList(list: List<ListItem>) = modalBottomSheetController.showContent(LeaderboardsSheetContent(list))
