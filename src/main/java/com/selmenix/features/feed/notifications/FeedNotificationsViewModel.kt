/*
 * Builds the notification screen's UI state from the paged posts held by the feed repository, and
 * maps every post again whenever the odd-format preference or the feed list emits. Each post
 * becomes at most one notification: a mention of the user, an interaction summary on a comment, a
 * plain comment, or a post-level item built by the notification mapper. Posts that fit none of
 * these are dropped. While loading, ten placeholder items are shown instead. updateCommentStats
 * patches one comment's stats in the cached list without a network call, and onStop records the
 * read date.
 */
package com.selmenix.features.feed.notifications

import android.content.Context
import androidx.lifecycle.viewModelScope
import account.sync.UserSync
import api.FeedApiClient
import app.comment.MentionedUser
import app.feed.ui3.FeedStatsUiStateConverter
import app.feed.ui4.CurrentUserFilter
import app.feed.ui4.NotificationUiMapper
import app.feed.ui4.OwnCommentFilter
import app.media.PagedLoader
import app.paging.PagingState
import app.ui4.anyMatch
import app.ui4.isBefore
import app.ui4.launchCollection
import app.util2.parseDateTime
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import feed.FeedNotificationsReadManager
import feed.FeedPrefs
import feeddata.FeedNotificationManager as FeedRepository
import feed.notification.FeedNotificationAuthor
import feed.notification.FeedNotificationCommentInteractionItemUiState
import feed.notification.FeedNotificationCommentItemUiState
import feed.notification.FeedNotificationInteractionHeaderModel
import feed.notification.FeedNotificationInteractionItemUiState
import feed.notification.FeedNotificationItemUiState
import feed.notification.FeedNotificationViewModelUiState
import feed.ui2.FeedCard
import feed.ui2.FeedInteractionHeaderUIModel
import feed.ui2.FeedStatsViewUiState
import feed2.FeedPost
import feed2.FeedStatsDomain
import feed2.FeedTagDomain
import feed2.InteractionType
import feed2.latestActivityDate
import app.feed3.FeedModerationUi
import moderation2.CommentMenuBuilder
import account.sync.SharedPrefsStore as OddFormatManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The initial state is an empty FeedNotificationViewModelUiState. Every later state is written
 * through UiStateUpdater, which also attaches pagedLoader.
 */
internal class FeedNotificationsViewModel(
    val context: Context,
    val oddFormatManager: OddFormatManager,
    val getFeedNotificationsUiState: NotificationUiMapper,
    val feedNotificationsManager: FeedRepository,
    val feedNotificationsReadManager: FeedNotificationsReadManager,
    val dalleRia: FeedPrefs,
    val feedStatsUiStateConverter: FeedStatsUiStateConverter,
    val feedApiClient: FeedApiClient,
    val bottomSheetConverter: CommentMenuBuilder,
    val userManager: UserSync,
) : ViewModelBase<FeedNotificationViewModelUiState, NotificationAction>(FeedNotificationViewModelUiState()) {

    /**
     * Each page request calls loadMoreFeeds with no arguments, so the repository decides which
     * posts come next. The loader is bound to viewModelScope and reaches the UI as the
     * pagingDelegate of each new state.
     */
    internal val pagedLoader = PagedLoader<FeedPost>(
        query = { pageIndex: Int -> feedNotificationsManager.loadMoreFeeds() },
        coroutineScope = viewModelScope,
        budget = 1000,
    )
    val moderationSheetState: MutableStateFlow<FeedModerationUi?> = MutableStateFlow(null)

    /**
     * Both jobs started here run in the given scope, so they end when that scope ends.
     */
    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        // This runs in its own coroutine, so the list collection below starts without waiting for
        // the unread state to refresh.
        coroutineScope.launch { feedNotificationsManager.updateUnreadState() }
        // Rebuild the notification list whenever the odd format or the feed list changes
        oddFormatManager.preferenceFlow.combine(feedNotificationsManager.feeds) { oddFormatType, pagingDataResult ->
            val newUiState = when (pagingDataResult) {
                is PagingState.DataReady -> {
                    // The copy starts from the state current at this emission, so fields other
                    // than notifs and isLoading keep their latest values.
                    val currentUiState = uiStateFlow.value
                    // mapNotNull drops every post for which no branch yields an item, so the list
                    // can be shorter than the page data.
                    currentUiState.copy(
                        notifs = pagingDataResult.dataSource.mapNotNull { item ->
                            val lastNotifDate = dalleRia.sharedPrefs.getString("last_notif_date")
                                ?.let { it.parseDateTime()?.raw }
                            // The stored last-read date is read from prefs again for each post. A
                            // missing or unparseable value gives null. current is the notification
                            // mapper itself, and its converters, context and formatters build most
                            // of the item below.
                            val current = getFeedNotificationsUiState
                            // A missing stored date gives false. Otherwise true only when the
                            // stored date is not before latestActivityDate(item).
                            val isRead =  lastNotifDate?.let{!it.isBefore(item.latestActivityDate())}?:false

                            // This check decides only the branch, not which comment is shown. It
                            // is true when any comment mentions the user matched by
                            // CurrentUserFilter.
                            val hasNewComment = item.comments.any { comment ->
                                comment.mentionnedUsers.anyMatch(CurrentUserFilter(current))
                            }
                            if (hasNewComment) {
                                // ── Mention notification ───────────────────────
                                val anyComment = item.comments.firstOrNull{
                                    // The shown comment is picked with OwnCommentFilter, which is
                                    // a different filter from the check above. If no comment
                                    // matches, the let yields null and the post is dropped. It
                                    // does not fall through to the other branches.
                                    it.mentionnedUsers.anyMatch(OwnCommentFilter(current))
                                }
                                anyComment?.let {
                                    // Comment states are built without the left line and not
                                    // disabled, then marked with the post's read flag.
                                    val commentItem = current.commentUiStateConverter.toCommentUiState(
                                        domain = it,
                                        displayLeftLine = false,
                                        isDisable = false,
                                    ).copy(isRead = isRead)
                                    val subtitle = current.context.getString(R.string.feed_interaction_header_mention)
                                    val interactionHeader = FeedInteractionHeaderUIModel(
                                        actionResId = R.drawable.ic_interacton_comment,
                                        title = subtitle,
                                    )
                                    val interactionComment = FeedNotificationCommentItemUiState(
                                        id = item.id,
                                        commentState = commentItem,
                                        interactionHeaderUIModel = interactionHeader,
                                    )
                                    FeedNotificationItemUiState(isRead = isRead, notificationItem = NotificationItem.Comment(interactionComment))
                                }
                            } else {
                                // ── Interaction summary on the first comment that has interactions ──
                                val notifItem = item.comments.firstOrNull{it.interactions.isNotEmpty()}?.let { commentHavingInteractions ->
                                    // All Up → Up, all Down → Down, otherwise React
                                    val notifInteractions = commentHavingInteractions.interactions
                                    // The list is non-empty here. For example, [Up, Up] gives Up,
                                    // [Down] gives Down and [Up, Down] gives React.
                                    val notifType = when {
                                        notifInteractions.all { it.actionType == InteractionType.Up } -> InteractionType.Up
                                        notifInteractions.all { it.actionType == InteractionType.Down } -> InteractionType.Down
                                        else -> InteractionType.React
                                    }

                                    // The header summarises all interactions of that comment. One
                                    // author entry is made per interaction, so an author with two
                                    // interactions appears twice.
                                    val headerTitle = current.buildSummaryText(notifInteractions)
                                    val authorItems = notifInteractions.map {
                                        FeedNotificationAuthor(
                                            id = it.author.publicId.orEmpty(),
                                            name = it.author.name,
                                            avatarUrl = it.author.avatar
                                        )
                                    }
                                    // The date shown is the comment's own date, not the post's
                                    // latest activity date.
                                    val notifInteractionHeader = FeedNotificationInteractionHeaderModel(
                                        interactionType = notifType,
                                        headerText = headerTitle,
                                        authors = authorItems,
                                        formattedDate = current.getFeedTime.formatUntil(h90.h_2(commentHavingInteractions.date))
                                    )

                                    val displayComment = commentHavingInteractions
                                    // Mentions in the text are resolved against the comment's own
                                    // mentioned users. The same list is also passed on as plain
                                    // MentionedUser entries.
                                    val parsedText = current.getCommentMentionnedUsers.parseMentions(displayComment.text,displayComment.mentionnedUsers )
                                    val interactionComment = FeedNotificationCommentInteractionItemUiState(
                                        postId = item.id,
                                        interactionUiState = notifInteractionHeader,
                                        comment = parsedText,
                                        isRead = isRead,
                                        commentId = displayComment.id,
                                        mentions = displayComment.mentionnedUsers.map {
                                            MentionedUser(
                                                id = it.publicId.orEmpty(),
                                                name = it.name,
                                            )
                                        },
                                    )
                                    FeedNotificationItemUiState(isRead = isRead, notificationItem = NotificationItem.InteractionComment(interactionComment))
                                }
                                // No comment with interactions: plain comment notification, else post-level interactions
                                notifItem ?: run {
                                    // This is reached only when no comment has interactions.
                                    if (item.comments.isNotEmpty()) {
                                        // The first comment in the list is the one displayed.
                                        val lastComment = item.comments.first()
                                        // ── Direct COMMENT notification ───────────────────────
                                        val commentItem = current.commentUiStateConverter.toCommentUiState(
                                            domain = lastComment,
                                            displayLeftLine = false,
                                            isDisable = false,
                                        ).copy(isRead = isRead)
                                        // For example, three comments select the reply header, and
                                        // one comment selects the plain comment header.
                                        val subtitle = current.context.getString(
                                            if (item.comments.size > 1) {
                                                R.string.feed_interaction_header_comment_reply
                                            } else {
                                                R.string.feed_interaction_header_comment
                                            }
                                        )
                                        val interactionHeader = FeedInteractionHeaderUIModel(
                                            actionResId = R.drawable.ic_interacton_comment,
                                            title = subtitle
                                        )
                                        val interactionComment = FeedNotificationCommentItemUiState(
                                            id = item.id,
                                            commentState = commentItem,
                                            interactionHeaderUIModel = interactionHeader,
                                        )
                                        FeedNotificationItemUiState(isRead = isRead, notificationItem = NotificationItem.Comment(interactionComment))
                                        } else {
                                            // Posts without comments fall back to the mapper's
                                            // buildNotification with the current odd format. This
                                            // happens when they carry user interactions or post
                                            // interactions, and both cases build the item the same
                                            // way.
                                            if (item.userInteractions.isNotEmpty()) {
                                                FeedNotificationItemUiState(
                                                    isRead = isRead,
                                                    notificationItem = getFeedNotificationsUiState.buildNotification(
                                                        feedPost = item,
                                                        oddFormat = oddFormatType
                                                    )
                                                )
                                            // ── Post-level interactions → summary notification ──
                                            } else if (item.interactions.isNotEmpty()
                                            ) {
                                                FeedNotificationItemUiState(
                                                    isRead = isRead,
                                                    notificationItem = getFeedNotificationsUiState.buildNotification(
                                                        feedPost = item,
                                                        oddFormat = oddFormatType
                                                    )
                                                )
                                            } else {
                                                // A post with no comments and no interactions of
                                                // either kind produces no notification.
                                                null
                                            }
                                        }
                                    }
                                }
                            },
                        isLoading = false,
                    )
                }
                is PagingState.Loading -> {
                    // Shimmer placeholders while loading
                    uiStateFlow.value.copy(
                        notifs = List(10){
                            // There are ten placeholders with ids "0" to "9", empty texts and two
                            // empty tags. They replace any items already shown.
                            FeedNotificationItemUiState(isRead = false, notificationItem =
                            NotificationItem.Feed(feedItem = FeedNotificationInteractionItemUiState(
                                id = it.toString(),
                                interactionUiState = FeedNotificationInteractionHeaderModel(
                                    interactionType = InteractionType.React,
                                    authors = emptyList(),
                                    headerText = "",
                                    formattedDate = ""),
                                feedCard = FeedCard.Standard(
                                    tags = List(2){ FeedTagDomain("", "", "") }
                                ),
                                feedStatsUiState = FeedStatsViewUiState()
                            )))
                        },
                        isLoading = true,
                    )
                }
            }
            // The updater returns newUiState with the paged loader attached, whatever state it
            // receives. Anything written to the UI state between the snapshot and this call is
            // therefore replaced.
            updateUiState(UiStateUpdater(newUiState, this@FeedNotificationsViewModel))
        }.launchCollection(coroutineScope, Dispatchers.Default)
    }

    /**
     * Finds the first cached post that holds a comment with commentId, and returns with no effect
     * if there is none. That comment's stats pass through successFunction, and the result replaces
     * the comment in the cached list with no network request. callback then gets true as isLoading
     * when the new stats have no actionType, along with the post id.
     */
    suspend fun updateCommentStats(commentId: String, successFunction: (FeedStatsDomain) -> FeedStatsDomain, callback:(isLoading: Boolean, postId: String)-> Unit){
        val feed = feedNotificationsManager.getCurrentFeedList().firstOrNull { post ->
            post.comments.any { comment -> comment.id == commentId }
        } ?: return
        val allComments=feed.comments
        allComments.firstOrNull { comment->comment.id==commentId}?.let {itemPressedOne ->
            val newStats=successFunction.invoke(itemPressedOne.stats)

            // SameNotificationMatcher compares id and comment count with this snapshot. A cached
            // post whose comment count changed in the meantime is not patched.
            feedNotificationsManager.updateCurrentFeedListAtSyncPositionNoNetwork(
                mapper = MapNotificationInteraction(
                    stats = newStats,
                    idUpdateToFind = commentId,
                ),
                identifierMatcher = SameNotificationMatcher(
                    item = feed
                ),
            )
            callback(newStats.actionType==null, feed.id)
        }
    }

    /**
     * The launch uses viewModelScope, so the write is not tied to the scope passed to onStart.
     */
    override fun onStop() {
        super.onStop()

        // Store the last read date and reset the read status
        viewModelScope.launch {
            // Both calls run in order in one coroutine. The read date is saved before the read
            // status is reset to false.
            feedNotificationsReadManager.updateLastNotificationReadDate()
            feedNotificationsReadManager.updateNotificationsReadStatus(false)
        }
    }
}
