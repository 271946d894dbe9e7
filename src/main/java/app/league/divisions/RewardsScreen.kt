/*
 * Shows a league's divisions as a lazy list, with an optional rewards bottom sheet, backed by a
 * view model created for the given leagueId. RewardsScreen collects the view model's state and
 * reports which division items are on screen. It also handles one-off events, either passing
 * opening rewards to onLoaded or scrolling the list. RewardsSheet only renders from the state and
 * callbacks it is given. Both functions share one LazyListState: the screen reads visible items
 * from it and scrolls it, while the sheet lays items into it. The contentType set on each item is
 * what lets the visibility tracker pick out division keys.
 */
package app.league.divisions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui4.currentActivity
import dagger.hilt.android.EntryPointAccessors
import divisions.DivisionRewards
import app.flowstate.CollectEffects
import app.league.division.standingsContent
import app.modal.LocalSheetController
import app.rewards.RewardsItemType
import app.games.ui2.showSheet
import com.evrobex.library.iziarchitecture.extension.composeViewModel
import com.selmenix.libraries.navigation.domain.RewardsUiState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import league.ui2.LeagueDivisionsState
import league.ui2.LeagueItem

@Composable
internal fun RewardsScreen(
    modifier: Modifier = Modifier,
    leagueId: String,
    onBack: () -> Unit,
    onLoaded: (RewardsUiState) -> Unit = {},
) {
    val activity = currentActivity()
    // The entry point is resolved from the host activity's Hilt component, so the screen must sit
    // inside a Hilt-enabled activity; the factory receives leagueId to build the view model.
    val viewModel = composeViewModel<LeagueViewModel> {
        EntryPointAccessors.fromActivity(activity, RewardsStateProvider::class.java).divisionLeagueViewModelFactory().create(leagueId)
    }
    val state by viewModel.uiStateFlow.collectAsState()
    val listState = rememberLazyListState()
    // Reports the keys of the division items currently visible in the list
    LaunchedEffect(listState) {
        // layoutInfo is re-read whenever scrolling or layout changes it. distinctUntilChanged
        // drops repeated lists, so scrolling a few pixels within the same visible divisions
        // triggers no new call.
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.mapNotNull { item ->
                val key = item.key
                // Only items tagged DIVISION with String keys are kept; those keys are the itemId
                // values assigned in RewardsSheet.
                if (item.contentType == RewardsItemType.DIVISION && key is String) key else null
            }
        }
            .distinctUntilChanged()
            .collect {
                viewModel.onDivisionIdsChanged(it)
            }
    }

    val scope = rememberCoroutineScope()
    val sheetController = LocalSheetController.current

    CollectEffects(viewModel) { event ->
        when (event) {
            is RewardsUiEvent.ShowOpeningReward -> {
                onLoaded(event.rewards)
            }

            is RewardsUiEvent.ScrollToIndex -> {
                // animateScrollToItem suspends, so it is launched in the composition's scope and
                // is cancelled if the screen leaves composition.
                scope.launch {
                    listState.animateScrollToItem(event.index)
                }
            }
        }
    }
    RewardsSheet(
        modifier = modifier,
        state = state,
        listState = listState,
        onDivisionRewardsClick = viewModel::onDivisionRewardsClick,
        onClaimStepClick = viewModel::onClaimStepClick,
        onDismiss = viewModel::onDismissBottomSheet,
        onRetry = onBack,
        onRewardsRetry = { },
    )
}

@Composable
fun RewardsSheet(
    modifier: Modifier = Modifier,
    state: LeagueDivisionsState,
    listState: LazyListState,
    onDivisionRewardsClick: (String) -> Unit,
    onClaimStepClick: (String) -> Unit,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onRewardsRetry: () -> Unit,
) {
    // The league's divisions with their rewards: a division opens its rewards sheet, a reached step claims it.
    LazyColumn(modifier, listState) {
        // Each row is keyed by itemId and tagged DIVISION only when it is a DivisionItem; any
        // other item type renders nothing here.
        items(state.items, key = { it.itemId }, contentType = { if (it is LeagueItem.DivisionItem) RewardsItemType.DIVISION else null }) { item ->
            if (item is LeagueItem.DivisionItem) standingsContent(Modifier.fillMaxWidth(), item, state.isLoading, onDivisionRewardsClick, onClaimStepClick)
        }
    }
    // With no sheet state only the list is shown; the early return comes after LazyColumn, so the
    // list is still drawn.
    val s = state.rewardBottomSheetState ?: return
    val header = s.header
    // The header is optional: when present, DivisionRewards is shown at 70% width with 24dp of
    // bottom padding; otherwise the sheet gets no header content.
    showSheet(
        state = s.rewards,
        content = if (header != null) {
            {
                DivisionRewards(
                    modifier = Modifier.fillMaxWidth(0.7f).padding(bottom = 24.dp),
                    state = header
                )
            }
        } else {
            null
        },
        onDismiss = onDismiss
    )
}
