package app.leaderboard.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.locale.QuantityModel
import app.media.PageLoader2
import app.ui4.InvokeWhenLastItemVisible

/**
 * Archive ranking screen showing historical ranking entries.
 *
 * Includes:
 *  - paging through the rankings
 *  - a header item above the rankings
 *  - crossfading row entries
 *
 * @param modifier          Modifier for root container.
 * @param rankings          Archived ranking list.
 * @param pageLoader        Optional page loader driven by the list state.
 * @param onUserClick       Callback for user selection.
 * @param headerContent     Composable rendered as the first list item.
 * @param onRankRewardsClick Callback with the rewards of a ranking row.
 */
@Composable
internal fun show(
    modifier: Modifier = Modifier,
    rankings: List<RankingUiModel>,
    pageLoader: PageLoader2? = null,
    onUserClick: (String) -> Unit,
    headerContent: @Composable () -> Unit = {},
    onRankRewardsClick: (List<QuantityModel>) -> Unit,
) {
    // Remembered so that scroll position survives recomposition. The page loader and the
    // LazyColumn share this one state, so loading follows the list's real scroll position.
    val listState = rememberLazyListState()

    // Hands the list state to the page loader, if any.
    pageLoader?.let { listState.InvokeWhenLastItemVisible(it, below = 2) }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The list holds rankings.size + 2 items: the header, the rankings and a trailing
        // placeholder. The last visible item is therefore the placeholder, not a ranking.
        LazyColumn(
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Header content as the first item.
            item { headerContent() }

            // With a null key, items are identified by position. A new model at the same index
            // crossfades over 600 ms instead of being treated as a new item. The content type is
            // the model's subclass, so item slots are only reused between rows of the same
            // subclass.
            items(
                count = rankings.size,
                key = null,
                contentType = { rankings[it].javaClass },
            ) { index ->
                val model = rankings[index]
                Crossfade(
                    targetState = model,
                    animationSpec = tween(600),
                    label = "UserRankingUiModel",
                ) { state ->
                    // Models of any other subclass still take a slot but draw nothing.
                    if (state is RankingUiModel.ArchiveRanking) {
                        RankingArchiveAvatarRow(
                            model = state,
                            onRewardsClick = onRankRewardsClick,
                            onClick = onUserClick,
                        )
                    }
                }
            }

            // Trailing item after the rankings.
            item { RewardSheetLambdas.placeholderItem(this) }
        }
    }
}
