/*
 * Shows the feed tab and turns its view model's one-time effects into navigation. The screen
 * collects the model's state for the notifications icon, the new-posts banner, the empty-friends
 * banner and the list, and it collects the effect flow in one coroutine. A post row click and the
 * new-posts banner send effects back to the model, so opening a post runs from the model through
 * the effect flow and this collector to the navigator. The list state is created here because both
 * the list and the ScrollToTop effect use it.
 */
package com.selmenix.features.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.feed.VoteSource
import app.feed.screens.FeedDetailRoute
import app.feed.screens.FeedNotificationsScreen
import app.navigation.callbacks.FeedVoteCallback
import callback.ActionCallback
import callback.DismissCallback
import callback.StringCallback
import callback.VoidCallback
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import feed.ui2.FeedCard
import feed.ui2.FeedUIModel

/**
 * The feed tab: its view model's posts, the notifications icon, and the view model's effects
 * turned into the navigation that the feed graph's callbacks and navigator give.
 */
@Composable
fun BindFeedNavigation(
    component: DestinationsNavigator,
    dismissCallback: DismissCallback,
    navigateCallback: StringCallback,
    logEventCallback: ActionCallback,
    refreshAppCallback: VoidCallback,
    voteSourceCallback: FeedVoteCallback,
    model: FeedViewModel = hiltViewModel<FeedViewModel>().also { it.BindLifecycle() },
) {
    // Recomposes the tab whenever the view model publishes a new state; the first frame uses the
    // flow's current value.
    val uiState by model.uiStateFlow.collectAsState()
    val listState = rememberLazyListState()

    // Keyed on the model, so the collector starts once per model instance and restarts only if a
    // different model is passed in.
    LaunchedEffect(model) {
        // Each effect maps to one target: the detail route with the post and an optional top
        // comment, or the feed graph's callbacks for profiles and votes. For OpenVotes, a null
        // sourceId becomes an empty string. Only a sourceType equal to VoteSource.COMMENT's name
        // selects a comment's votes; "POST", null or any other text falls back to the post's
        // votes.
        model.uiEffectFlow.collect { effect ->
            when (effect) {
                is FeedUiEffect.NavigateToFeedDetail ->
                    component.navigate(FeedDetailRoute.detailRoute(id = effect.feedId, topCommentId = effect.topCommentID))
                // The private profile is reached through the dismiss callback, which takes no
                // argument.
                FeedUiEffect.NavigateToPrivateProfile -> dismissCallback()
                is FeedUiEffect.NavigateToPublicProfile -> navigateCallback(effect.publicId)
                // The helper gets the same list state that the LazyColumn below is drawn with, so
                // it moves the visible list.
                FeedUiEffect.ScrollToTop -> feedRefreshCoroutine(listState)
                is FeedUiEffect.OpenVotes -> voteSourceCallback(
                    effect.sourceId.orEmpty(),
                    if (effect.sourceType == VoteSource.COMMENT.name) VoteSource.COMMENT else VoteSource.POST,
                )
            }
        }
    }

    // Stacks the header row, the optional banners and the list; the list's weight gives it
    // whatever height the others leave.
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // The drawable comes from the state, so the model picks the icon. Its click navigates
            // straight to the notifications screen and does not pass through an effect.
            Image(
                painter = painterResource(uiState.notificationResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp).clickable { component.navigate(FeedNotificationsScreen) },
            )
        }
        // Tapping the banner sends ScrollToTop, which comes back through the collector above and
        // scrolls the list.
        if (uiState.hasNewPost) {
            Text(
                text = uiState.newPostDescription,
                modifier = Modifier.fillMaxWidth().clickable { model.sendUiEffect(FeedUiEffect.ScrollToTop) }.padding(8.dp),
            )
        }
        // A user with no friends: the banner's link opens the social tab (the feed graph's ActionCallback), its icon hides it.
        if (uiState.showEmptyFriendsHeader) FeedEmptyFriendsBlock(onDismiss = { logEventCallback() }, viewModel = model)
        // Shares listState with the ScrollToTop handling, so a programmatic scroll and the user's
        // position stay the same.
        LazyColumn(modifier = Modifier.weight(1f), state = listState) {
            // Keys come from each item's getKey. Compose requires them to be unique within the
            // list, and they keep each row's remembered state attached to its item when items are
            // inserted above it.
            items(uiState.feeds, key = { it.getKey() }) { item ->
                when (item) {
                    is FeedListItem.FeedEntryItem -> FeedPostRow(item.feed, AvatarClickRef(model)) {
                        // Opening a post goes through the effect flow with a null top comment, so
                        // the detail opens with no comment singled out.
                        model.sendUiEffect(FeedUiEffect.NavigateToFeedDetail(item.feed.id, null))
                    }
                    is FeedListItem.FeedGroupSeparator ->
                        Text(item.title, modifier = Modifier.clickable { ExpandClickRef(model)(item.groupId) }.padding(16.dp))
                    is FeedListItem.LoadSeparator, FeedListItem.LoadingItem -> Text("…", modifier = Modifier.padding(16.dp))
                }
            }
        }
    }
}

/** One post: its author (a click opens the author's profile), its text and its votes and comments counts; a click opens it. */
@Composable
private fun FeedPostRow(feed: FeedUIModel, onAuthorClick: (String) -> Unit, onClick: () -> Unit) {
    // The whole row opens the post. The author name inside it has its own clickable, which handles
    // taps that land on the name.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The name reacts only when the author has a publicId; with a null id the tap does
        // nothing.
        Text(feed.author.name, fontWeight = FontWeight.Bold,
            modifier = Modifier.clickable { feed.author.publicId?.let(onAuthorClick) })
        (feed.content as? FeedCard.Standard)?.text?.let { Text(it) }
        // The counts are shown exactly as the stats hold them, with no formatting.
        Text("▲ ${feed.stats.upVoteCount}  ▼ ${feed.stats.downVoteCount}  💬 ${feed.stats.commentCount}")
    }
}
