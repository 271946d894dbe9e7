/*
 * Connects the friends ranking view model to the leaderboard UI. FriendsRankingScreen obtains the
 * Hilt-provided view model, collects its state flow and hands the state to EmptyFriendsView.
 * EmptyFriendsView renders the friends list and supplies an add-friends prompt as the list's
 * trailing content.
 */
package app.competition.ranking

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.league.LeaderboardList
import app.league.ShowEmptyState as showEmptyState
import com.selmenix.feature.league.core.ui.page.CompetitionLeagueFriendsRankingViewModel
import com.selmenix.squad.R

@Composable
fun FriendsRankingScreen(
    modifier: Modifier = Modifier,
    onRemove: (String) -> Unit = {},
    goToFriends: () -> Unit
) {
    val viewModel: CompetitionLeagueFriendsRankingViewModel = hiltViewModel()
    viewModel.BindLifecycle()

    // collectAsState recomposes this screen each time the flow emits a new state.
    val state by viewModel.uiStateFlow.collectAsState()

    EmptyFriendsView(
        modifier = modifier,
        state = state,
        onRemove = onRemove,
        onAddFriendsClick = goToFriends
    )
}

@Composable
fun EmptyFriendsView(
    modifier: Modifier,
    state: CompetitionLeagueFriendsRankingState,
    onRemove: (String) -> Unit = {},
    onAddFriendsClick: () -> Unit,
) {
    // Item clicks pass the list's String straight to onRemove, whose default does nothing unless a
    // caller supplies one.
    LeaderboardList(
        modifier = modifier,
        state = state.friends,
        bottomPadding = 100.dp,
        onItemClick = onRemove,
    ) {
        showEmptyState(
            text = stringResource(R.string.profile_private_friends_emptyView),
            modifier = Modifier.fillMaxWidth(0.6f)
        ) {
            AddFriendsContent(onAddFriendsClick)
        }
    }
}
