/*
 * Shows a list of game items taken from the view model's state flow, or an empty-state panel with
 * an action button when the state asks for a placeholder. A derived index of the last visible list
 * row drives a side effect. Each time that index changes, the matching entry is looked up in the
 * current state. If that entry is a GameItem, a BetResultSyncJob runs for it on the view model's
 * scope, off the main thread.
 */
package app.games.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selmenix.games.daily.BrateNoScreenViewModel
import com.selmenix.squad.R
import games.ui.state.ScreenState.GameItem
import app.brateno.BetResultSyncJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun BrateNoScreen(
    model: BrateNoScreenViewModel = viewModel<BrateNoScreenViewModel>().also { it.BindLifecycle() },
    onEmptyAction: () -> Unit = BrateNoScreenNoOp0
) {
    val uiState by model.uiStateFlow.collectAsStateWithLifecycle()
    val lazyListState = rememberLazyListState()
    // Wrapping derivedStateOf in remember means the effect key changes only when the last visible
    // index changes, not on every layout pass while scrolling. The index is null when no rows are
    // laid out.
    val visibleItemIndex = remember { derivedStateOf { lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index } }
    // Reacts to the last visible item of the list
    LaunchedEffect(visibleItemIndex.value) {
        visibleItemIndex.value?.let { idx ->
            val item = model.uiStateFlow.value.games.getOrNull(idx)
            if (item is GameItem) {
                // Launched on viewModelScope rather than the effect's own scope, so the job keeps
                // running when the index changes again or the screen leaves composition.
                model.viewModelScope.launch(Dispatchers.Default) { BetResultSyncJob(model, item).run() }
            }
        }
    }
    Box(modifier = Modifier
            .fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (uiState.showPlaceholder) {
            EmptyState(
                modifier = Modifier.align(Alignment.Center),
                title = stringResource(R.string.games_results_empty_title),
                subtitle = stringResource(R.string.games_results_empty_subtitle),
                btnTitle = stringResource(R.string.games_results_empty_button),
                onClick = onEmptyAction
            )
        } else {
            // The same lazyListState drives both this list and the visible-index effect above.
            GameListPanel(Modifier.fillMaxSize(), lazyListState, uiState.games, false)
        }
    }
}

/**
 * Shared no-op default for onEmptyAction, so the empty-state button does nothing unless a caller
 * passes a handler.
 */
private object BrateNoScreenNoOp0: ()->Unit { override fun invoke() {} }
