/*
 * Shows a notifications list whose content comes from FeedNotificationsViewModel's uiStateFlow,
 * and turns the model's actions into profile-opening callbacks. FeedNotificationsRoute collects
 * that state, hooks pull-to-refresh and infinite paging onto a LazyColumn, and adds a moderation
 * bottom sheet whenever the state holds one. NotificationsHeader draws the title bar and runs the
 * onBack lambda the route passes in. User input goes back to the model through method references
 * such as refresh, onUpvote and onDownvoteClicked, and each new state the model emits redraws the
 * screen.
 */
package com.selmenix.features.feed.notifications

import actions.CollectActions
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selmenix.squad.R
import destinations.FeedVotesScreenDestination
import moderation.FeedModerationBottomSheetContent
import paging.InfiniteLoadingListEffect
import callback.DismissCallback
import callback.StringCallback
import app.theme.LocalAppColors as LocalOmadaColors
import app.theme.AppFontFamily as OmadaFontFamily
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import app.theme.withTextAlign
import t50.a

/**
 * The default model comes from viewModel() and has BindLifecycle() called on it. A default
 * argument is evaluated on every call where no model is passed, so that call repeats on each
 * recomposition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FeedNotificationsRoute(
    navigator: t50.d_2,
    openPrivateProfile: DismissCallback,
    openPublicProfile: StringCallback,
    model: FeedNotificationsViewModel = viewModel<FeedNotificationsViewModel>().apply { BindLifecycle() },
) {
    // The `by` delegate re-reads the latest emitted state, so any new emission recomposes
    // everything below that reads uiState.
    val uiState by model.uiStateFlow.collectAsState()
    val listState = rememberLazyListState()
    // The refresh state tracks uiState.isRefreshing, and a completed pull calls model.refresh.
    val pullRefreshState = rememberPullRefreshState(uiState.isRefreshing, model::refresh)

    CollectActions(model) { action ->
        when (action) {
            // Both branches only forward to the route's callbacks. The public profile case passes
            // along the userId carried by the action.
            NotificationAction.GoToProfileAction -> openPrivateProfile.invoke()
            is NotificationAction.GoToPublicProfileAction -> openPublicProfile.invoke(action.userId)
        }
    }

    // The paging effect joins composition only while pagingDelegate is non-null. When it is null,
    // no further pages are requested as the list scrolls.
    uiState.pagingDelegate?.let { InfiniteLoadingListEffect(listState, it, 1) }
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = Color.White)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            NotificationsHeader(onBack = { navigator.a() })
            // Gap above the list takes the first notification's highlight color
            val firstItem = uiState.notifs.firstOrNull()
            // For an empty list, firstOrNull gives null and `null == true` is false, so the gap
            // falls back to white. Only an unread first item gives 0xFFFAFAFA.
            Spacer(modifier = Modifier
                .background(color = if (firstItem?.isUnread == true) Color(0xFFFAFAFA) else Color.White)
                .fillMaxWidth()
                .height(12.dp))
            // weight(1f) gives the list all the height left under the header and gap. The pull
            // gesture is detected on the list itself.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .pullRefresh(pullRefreshState),
                state = listState,
            ) {
                // Each row receives the whole list plus its index rather than the single item.
                // Keys are built from the position alone.
                itemsIndexed(items = uiState.notifs, key = { index, _ -> "$index" }) { index, _ ->
                    NotificationListItem(
                        items = uiState.notifs,
                        index = index,
                        viewModel = model,
                        scope = navigator,
                        onUpvote = model::onUpvote,
                        onDownvote = model::onDownvoteClicked,
                    )
                }
            }
        }
        // The indicator is declared after the Column inside the Box, so it draws on top of the
        // list. statusBarsPadding keeps it below the status bar.
        PullRefreshIndicator(
            refreshing = uiState.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding(),
        )
    }

    // The sheet exists only while the state carries moderationSheet. Dismissing it is reported to
    // the model through onDismissModerationSheet.
    uiState.moderationSheet?.let { sheetState ->
        FeedModerationBottomSheetContent(
            state = sheetState,
            onDismiss = model::onDismissModerationSheet,
            onOpenProfile = openPublicProfile::invoke,
            onViewVotes = { sourceId, source ->
                val votesDestination = FeedVotesScreenDestination(sourceId, source)
                navigator.a(votesDestination)
            },
            onUserClicked = {}
        )
    }
}

@Composable
fun NotificationsHeader(onBack: () -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .statusBarsPadding()) {
        Box(modifier = Modifier.padding(horizontal = 18.5.dp, vertical = 12.dp)) {
            Icon(
                // Back button without a ripple indication
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .composed {
                        // composed lets remember run inside the modifier chain, so the icon keeps
                        // one MutableInteractionSource across recompositions.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onBack() },
                        )
                    },
                painter = painterResource(id = 2131230909),
                contentDescription = null,
                tint = Color(0xFF83798D),
            )
            // The title is centred in the same Box where the icon sits at the start, so its
            // position does not depend on the icon's width.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(id = R.string.common_notifications),
                style = OmadaFontFamily.defaultStyle
                    .withFontWeight(FontWeight.Bold)
                    .withFontSize(20)
                    .withColor(LocalOmadaColors.current.textPrimary)
                    .withTextAlign(TextAlign.Center)
            )
        }
        // A 0.5dp divider drawn in textPrimary at 30% alpha separates the header from the content
        // below.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(color = LocalOmadaColors.current.textPrimary.copy(alpha = 0.3f)))
    }
}
