/*
 * Handles a tab tap by index. If the index differs from the selected tab, it may log an analytics
 * event for the tapped tab, then launches SetPositionLambda on a background dispatcher. To map the
 * index to a tab, it rebuilds the tab list from the current friends state and from whether any
 * ranking result exists.
 */
package app.leaderboard6

import timber.log.Timber
import app.logging.Analytics
import challenge.leaderboard.LeaderboardDetailViewModel
import challenge.leaderboard.LeaderboardTab
import challenge.leaderboard.SetPositionLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class OnTabSelectedReference(
    private val viewModel: LeaderboardDetailViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        Timber.tag("Index ")
        Timber.d(index.toString())
        // Tapping the tab that is already selected does nothing: no event is logged and the
        // position is not updated.
        if (index != viewModel.selectedTab.value) {
            // Log analytics for tab selection
            val leaderboard = viewModel.leaderboardsManager.findLeaderboard(viewModel.leaderboardId)
            if (leaderboard != null) {
                // True when either the live rankings or the archived rankings hold at least one
                // entry.
                val hasSubmittedResult = viewModel.uiStateFlow.value.rankingState.rankings.isNotEmpty() || 
                                       viewModel.rankingArchives.value.isNotEmpty()
                val tabs = viewModel.buildTabs(viewModel.friendsManager.friendsStateFlow.value, hasSubmittedResult)
                // An index past the end of the list gives null, so no event is logged, but the
                // position below is still set.
                val tab = tabs.getOrNull(index)
                
                val eventName = when (tab) {
                    LeaderboardTab.FRIEND -> "open leaderboard friends detail"
                    LeaderboardTab.REWARDS -> "open leaderboard rewards detail"
                    LeaderboardTab.GLOBAL, null -> null // No event for leaderboard tab
                }
                
                eventName?.let { eventName ->
                    Analytics.Tracker.logEvent(eventName, null)
                }
            }
            
            viewModel.viewModelScope.launch(Dispatchers.Default, block = SetPositionLambda(viewModel, index))
        }
    }
}
