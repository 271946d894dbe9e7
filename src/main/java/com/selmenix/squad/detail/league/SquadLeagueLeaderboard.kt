/*
 * Builds a per-squad view model through a Hilt entry point and collects its ui state to show
 * either an empty message or the ranking list, whose scroll position drives a pagination effect.
 */
package com.selmenix.squad.detail.league

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.competition.ranking.LeagueRankingItem
import com.evrobex.library.iziarchitecture.extension.composeViewModel
import com.selmenix.squad.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * The league ranking of a squad's members, one page of members at a time: the next page is asked
 * for when the last row comes into view.
 */
@Composable
fun SquadLeagueLeaderboard(
    modifier: Modifier = Modifier,
    squadId: String,
    onClickUser: (userId: String) -> Unit = {},
) {
    // Keying on squadId gives each squad its own view model, and the factory receives the id
    // through create.
    val viewModel = composeViewModel(key = squadId) { activity ->
        EntryPointAccessors.fromApplication<SquadLeagueLeaderboardViewModelFactoryProvider>(activity.applicationContext)
            .squadLeagueLeaderboardViewModelFactory().create(squadId)
    }
    val state by viewModel.uiStateFlow.collectAsState()
    val listState = rememberLazyListState()
    LaunchedEffect(listState) {
        // Only a change to true passes the filter, so one page is requested per arrival at the
        // end, not one per frame while the last row stays visible.
        snapshotFlow {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            // An empty layout gives false; with 20 items, seeing index 19 gives true.
            last != null && last.index == listState.layoutInfo.totalItemsCount - 1
        }
            .distinctUntilChanged()
            .filter { it }
            .collect { viewModel.paginatedDataDelegate.loadNextPage() }
    }
    if (state.displayEmptyView) {
        Box(modifier, contentAlignment = Alignment.Center) {
            Text(text = stringResource(R.string.squad_leaderboard_empty))
        }
    } else {
        // The list uses listState, the same state the pagination effect observes.
        LazyColumn(modifier = modifier, state = listState) {
            items(state.ranking) { user ->
                LeagueRankingItem(state = user, onClick = onClickUser)
            }
        }
    }
}
