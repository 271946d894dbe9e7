/*
 * Lists the feed notifications and opens the related post's detail when one is tapped. Each row
 * gets a post id and an optional comment id from its notification kind, and these go into the
 * detail route as the id and the top comment. Profile actions arrive as effects from the model and
 * leave through the two callbacks; the back arrow navigates up.
 */
package com.selmenix.features.feed.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.feed.screens.FeedDetailRoute
import callback.DismissCallback
import callback.StringCallback
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selmenix.squad.R
import feed.ui2.FeedCard

/**
 * The feed notifications page: a row per notification of its view model (the interactions on a
 * post or a comment, a comment or a mention), unread ones shaded; a row opens its post. The view
 * model's actions open the private profile (dismissCallback) or a public one (snackbarCallback).
 */
@Composable
internal fun FeedNotificationsScreen(
    component: DestinationsNavigator,
    dismissCallback: DismissCallback,
    snackbarCallback: StringCallback,
    model: FeedNotificationsViewModel = hiltViewModel<FeedNotificationsViewModel>().also { it.BindLifecycle() },
) {
    // Recomposes the list whenever the model publishes new notifications.
    val uiState by model.uiStateFlow.collectAsState()

    // One effect collector per model instance.
    LaunchedEffect(model) {
        model.uiEffectFlow.collect { action ->
            when (action) {
                // The own profile goes through dismissCallback; a public profile's publicId is
                // passed to snackbarCallback.
                NotificationAction.GoToProfile -> dismissCallback()
                is NotificationAction.GoToPublicProfile -> snackbarCallback(action.publicId)
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // Back pops this screen off the navigator.
        Text(text = "<", modifier = Modifier.clickable { component.navigateUp() }.padding(16.dp), fontSize = 20.sp)
        Text(text = stringResource(R.string.common_notifications), modifier = Modifier.padding(horizontal = 16.dp), fontWeight = FontWeight.Bold)
        LazyColumn(modifier = Modifier.weight(1f)) {
            // No keys are given, so rows are identified by position in the list.
            items(uiState.notifs) { notif ->
                val item = notif.notificationItem
                // Picks the detail target per kind. Feed gives the post id and no comment. Comment
                // gives commentItem.id as the post and the comment state's commentId.
                // InteractionComment gives its postId and commentId.
                val (postId, commentId) = when (item) {
                    is NotificationItem.Feed -> item.feedItem.id to null
                    is NotificationItem.Comment -> item.commentItem.id to item.commentItem.commentState.commentId
                    is NotificationItem.InteractionComment -> item.commentItem.postId to item.commentItem.commentId
                }
                // Unread rows get a light grey background and read ones white. A tap opens the
                // detail with the pair picked above.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .background(if (notif.isRead) Color.White else Color(0xFFFAFAFA))
                        .clickable { component.navigate(FeedDetailRoute.detailRoute(id = postId, topCommentId = commentId)) }
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // Each kind shows a bold header. Feed adds the post text only for Standard
                    // cards; Comment adds the author and the comment; InteractionComment adds the
                    // comment.
                    when (item) {
                        is NotificationItem.Feed -> {
                            Text(item.feedItem.interactionUiState.headerText, fontWeight = FontWeight.Bold)
                            (item.feedItem.feedCard as? FeedCard.Standard)?.text?.let { Text(it) }
                        }
                        is NotificationItem.Comment -> {
                            Text(item.commentItem.interactionHeaderUIModel.title, fontWeight = FontWeight.Bold)
                            Text(item.commentItem.commentState.name)
                            Text(item.commentItem.commentState.comment)
                        }
                        is NotificationItem.InteractionComment -> {
                            Text(item.commentItem.interactionUiState.headerText, fontWeight = FontWeight.Bold)
                            Text(item.commentItem.comment)
                        }
                    }
                }
            }
        }
    }
}
