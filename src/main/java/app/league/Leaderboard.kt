/*
 * Shows a league ranking as a scrolling list that asks a page loader for more rows near the end,
 * and fades to caller-supplied empty content when there are no rows. The lazy list state is
 * created before the outer Crossfade, so the same scroll state is reused each time the list
 * reappears. Each row gets its own Crossfade, so a changed entry fades into its new look instead
 * of switching at once.
 */
package app.league

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.competition.ranking.CompetitionLeagueRankingUserState
import app.competition.ranking.LeagueRankingItem
import app.media.EmptyLoader
import app.media.PageLoader2
import app.ui4.InvokeWhenLastItemVisibleDelayed

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LeaderboardList(
    modifier: Modifier,
    state: List<CompetitionLeagueRankingUserState>,
    loader: PageLoader2 = EmptyLoader,
    bottomPadding: Dp = 20.dp,
    onItemClick: (String) -> Unit = {},
    emptyContent: @Composable () -> Unit = { EmptyViewComposables.emptyViewContent() }
) {
    val listState = rememberLazyListState()
    // The loading flag comes from the first entry only, and an empty list passes true. offset and
    // loader go unchanged to InvokeWhenLastItemVisibleDelayed, which decides when the loader is
    // called.
    listState.InvokeWhenLastItemVisibleDelayed(
        delegate = loader,
        offset = 1,
        loading = (state.firstOrNull()?.isLoading ?: true)
    )
    // The target is a Boolean, so this fade runs only when the list goes from empty to non-empty
    // or back, not on every data change.
    Crossfade(
        targetState = state.isNotEmpty(),
        modifier = modifier,
        label = "empty_list_animation"
    )
    { hasItems ->
        if (hasItems) {
            // the list is shown without an overscroll effect
            CompositionLocalProvider(
                LocalOverscrollConfiguration provides null
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(bottom = bottomPadding)
                ) {
                    // Rows have no explicit key, so each Crossfade is tied to its position. It
                    // fades over 500 ms whenever the value at that position stops being equal to
                    // the previous one.
                    items(state) { item ->
                        Crossfade(
                            targetState = item,
                            animationSpec = tween(500),
                            label = "CompetitionLeagueRankingUserState"
                        ) { state ->
                            LeagueRankingItem(
                                state = state,
                                onClick = onItemClick
                            )
                        }
                    }
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) makes the box fill the column's leftover height, so the empty content
                // is centred on the screen. imePadding moves that centre above the soft keyboard
                // while it is open.
                Box(
                    modifier = Modifier.weight(1f).fillMaxWidth().imePadding(),
                    contentAlignment = Alignment.Center
                ) {
                    emptyContent()
                }
            }
        }
    }
}
