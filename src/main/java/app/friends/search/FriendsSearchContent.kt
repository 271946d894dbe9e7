/*
 * Renders the friend search result area and cross-fades between search states over 500 ms. Before
 * any search it shows a hint empty view, when there are matches it shows the friend list, and when
 * nothing matches it shows a no-results empty view. Hide and any other state draw nothing. Item
 * events and clicks go straight to the list unchanged, so the caller decides how to handle them.
 */
package app.friends.search

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState
import invite.FriendListContent
import invite.SearchState
import app.privacy.EmptyViewType
import app.privacy.EmptyFriendsView as FriendsEmptyView
import app.privacy.FriendsEmptyViewState
import com.selmenix.squad.R

/**
 * 친구 검색 결과 콘텐츠. 콜백 기본값은 no-op.
 * item event 처리는 호출자가 결정.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun FriendsSearchContent(
    modifier: Modifier = Modifier,
    state: SearchState,
    onEvent: (InviteItemState.InviteItemMetadata, InviteItemEvent) -> Unit = { _, _ -> },
    onClick: (InviteItemState.InviteItemMetadata) -> Unit = {},
) {
    // contentKey uses the state's class, so a fade runs only when the kind of state changes. Two
    // Found states with different items share one key, so the list is updated in place without
    // fading.
    updateTransition(state, label = "friendsSearch").Crossfade(
        modifier = modifier,
        animationSpec = tween(durationMillis = 500),
        contentKey = { it.javaClass },
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The lambda's `it` is the state for this crossfade layer, which may be the outgoing
            // state during a fade, so the branch must use `it` and not `state`.
            when (it) {
                // The initial state shows the search hint with the Search empty-view type, centred
                // 80 dp below the top.
                SearchState.Init ->
                    FriendsEmptyView(
                        modifier =
                            Modifier
                                .fillMaxHeight()
                                .align(Alignment.TopCenter)
                                .padding(top = 80.dp),
                        state =
                            FriendsEmptyViewState(
                                text = stringResource(R.string.friends_search_hint),
                                type = EmptyViewType.Search,
                            ),
                    )

                is SearchState.Found ->
                    FriendListContent(
                        modifier = Modifier.fillMaxSize(),
                        items = it.items,
                        onSelect = onEvent,
                        onAction = onClick,
                    )

                // Same layout as the initial branch, but with the no-results text and the Single
                // empty-view type.
                SearchState.Empty ->
                    FriendsEmptyView(
                        modifier =
                            Modifier
                                .fillMaxHeight()
                                .align(Alignment.TopCenter)
                                .padding(top = 80.dp),
                        state =
                            FriendsEmptyViewState(
                                text = stringResource(R.string.friends_search_empty),
                                type = EmptyViewType.Single,
                            ),
                    )

                is SearchState.Hide -> Unit
                else -> Unit
            }
        }
    }
}
