/*
 * Shows the private profile stats screen by collecting the view model's UI state and passing it,
 * with the list state and click callbacks, to LeaderboardScreen. The default view model comes from
 * the current ViewModelStoreOwner and fails with an error if none is provided.
 */
package profile.stats.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.profile.recap.LeaderboardScreen
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner as ViewModelStoreOwnerLocal
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selmenix.profile.leaderboards.privateuser.PrivateProfileStatsViewModel

/**
 * BindLifecycle runs each time the default view model argument is evaluated, which happens on
 * every composition where no model is passed in.
 */
@Composable
public fun StatsContent(model: PrivateProfileStatsViewModel = viewModel<PrivateProfileStatsViewModel>(ViewModelStoreOwnerLocal.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")).also { it.BindLifecycle() }, listState: LazyListState = rememberLazyListState(), onDefaultClick: () -> Unit = StatsScreenNoOp) {
  // Recomposes whenever uiStateFlow emits a new value.
  val uiState by model.uiStateFlow.collectAsState()
  LeaderboardScreen(Modifier.fillMaxSize(), uiState, listState, model::redirectToChallenges, model::onClickViewMore, model::showShareStats, false, onDefaultClick)
}

/**
 * Serves as the default click handler, so default clicks do nothing unless the caller supplies
 * one.
 */
private object StatsScreenNoOp : () -> Unit {
  override fun invoke() {
  }
}
