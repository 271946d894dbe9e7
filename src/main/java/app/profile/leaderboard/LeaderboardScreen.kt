/*
 * Shows a public user's leaderboards by creating a LeaderboardViewModel for that user, collecting
 * its UI state and handing it to the shared LeaderboardScreen in public mode.
 */
package app.profile.leaderboard

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.graphql2.MembershipData
import app.profile.recap.LeaderboardScreen
import com.evrobex.library.iziarchitecture.extension.composeViewModel

@Composable
fun ProfileLeaderboard(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    publicUser: MembershipData,
) {
    // The factory takes publicUser as a runtime argument, so it is fetched from the activity's
    // Hilt entry point rather than injected.
    val viewModel = composeViewModel<LeaderboardViewModel> { activity ->
        dagger.hilt.android.EntryPointAccessors.fromActivity(activity, ViewModelFactoryProvider::class.java).profileLeaderboardViewModelFactory().createViewModel(publicUser)
    }
    // Reading value here makes the composable recompose on each new state.
    val state = viewModel.uiStateFlow.collectAsState().value

    LeaderboardScreen(
        modifier = modifier,
        state = state,
        listState = listState,
        onViewMoreClick = viewModel::onClickViewMore,
        isPublic = true,
    )
}
