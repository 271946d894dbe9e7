/*
 * Renders RankingUiModel rows in a single LazyColumn. The same scroll state drives the list and
 * the optional paging watcher, and rankingContent draws each row.
 */
package app.leaderboard.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.locale.QuantityModel
import app.media.PageLoader2
import app.ui4.InvokeWhenLastItemVisible

/**
 * One row per ranking; a paged list asks pagingDelegate for the next page once its last row shows.
 */
@Composable
fun RankingList(
    modifier: Modifier = Modifier,
    rankings: List<RankingUiModel>,
    pagingDelegate: PageLoader2? = null,
    onUserClick: (String) -> Unit,
    onRewardsClick: (List<QuantityModel>) -> Unit,
) {
    // A remembered state keeps the scroll position across recompositions. It must be the very
    // instance handed to LazyColumn, or the last-item check would watch a list that never scrolls.
    val listState = rememberLazyListState()
    pagingDelegate?.let { listState.InvokeWhenLastItemVisible(delegate = it, below = 1) }
    LazyColumn(modifier = modifier, state = listState) {
        // Rows have no key, so they are tracked by position. Each row passes the same model as
        // both currentRanking and ranking, with its index as rankIndex.
        items(rankings.size, contentType = IndexedContentType(rankings)) { index ->
            rankingContent(
                currentRanking = rankings[index],
                ranking = rankings[index],
                onRewardsClick = onRewardsClick,
                onNameClick = onUserClick,
                rankIndex = index,
            )
        }
    }
}
