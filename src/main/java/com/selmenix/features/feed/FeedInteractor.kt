/*
 * Handles votes, moderation menus and profile navigation for a feed whose items live in a
 * FeedStore. Votes update the store by replacing a matching item and writing the whole list back
 * through replaceItems. Comment votes are computed locally by a caller-supplied transform and
 * reported through a callback. Post votes go through the API client and touch the store only on
 * success. Profile navigation is emitted on a shared flow that must already be collected when
 * navigateToProfile runs.
 */
package com.selmenix.features.feed

import account.sync.UserSync
import feed.FeedListItem
import feed.FeedStore
import app.feed5.FeedRepository
import feed2.FeedStatsDomain
import feed2.InteractionType
import app.feed.ui3.FeedStatsUiStateConverter
import app.feed6.VoteSubmitter
import feed.ui.FeedItemIdFilter
import feed.ui.FeedItemIdPredicate
import feed.ui.FeedItemMapper
import feed.ui.FeedItemMapperAlt
import feed.ui.FeedModelCommentUpdater
import feed.ui.FeedModelPostMatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui4.replaceFirstMatch
import moderation2.CommentMenuBuilder
import app.feed3.FeedModerationUi
import app.feed.UserTarget

class FeedInteractor(
    val feedRepository: FeedStore,
    val feedApiClient: FeedRepository,
    val feedStatsUiStateConverter: FeedStatsUiStateConverter,
    val voteSubmitter: VoteSubmitter,
    private val userManager: UserSync,
    private val bottomSheetConverter: CommentMenuBuilder,
    val currentUserId: String?
) {

    /**
     * Ids of targeted comments and posts appended by applyInput; += on a list appends, so the same
     * id can appear twice.
     */
    val items: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    sealed class FeedNavigationEvent {
        data object NavigateToPrivateProfile : FeedNavigationEvent()
        data class NavigateToPublicProfile(val publicId: String) : FeedNavigationEvent()
    }

    /**
     * Created with no replay or buffer, so emit suspends until current collectors take the event,
     * and with no collectors the event is lost.
     */
    private val _navigationEvent = MutableSharedFlow<FeedNavigationEvent>()
    val navigationEventFlow = _navigationEvent

    /**
     * Needs both the feedId and the comment to be in the same stored post, and returns without
     * calling onVoteUpdated if either lookup fails.
     */
    suspend fun updateCommentVote(
      feedId: String,
      commentId: String,
      transform: (FeedStatsDomain) -> FeedStatsDomain,
      onVoteUpdated: suspend (isCancelled: Boolean, feedId: String) -> Unit,
    ) {
        // Find the post that contains the comment belonging to this feed
        val post = (feedRepository.items)
            .filterIsInstance<FeedListItem.FeedItem>()
            .firstOrNull { it.feedId == feedId && it.feed.comments.any { it.id == commentId } }
            ?.feed ?: return

        val comment = post.comments.firstOrNull { it.id == commentId } ?: return

        // The transform decides the new vote state, for example clearing actionType to remove a
        // vote.
        val newStats = transform(comment.stats)
        val updatedVoteItems = feedRepository.items.replaceFirstMatch(
            value = FeedModelCommentUpdater(newStats, commentId),
            match = FeedModelPostMatcher(post)
        )

        // The store is written before the callback runs, and the callback gets post.id from the
        // stored post, not the feedId argument.
        feedRepository.replaceItems(items = updatedVoteItems)
        // isCancelled is true exactly when the new stats have a null actionType.
        onVoteUpdated(newStats.actionType == null, post.id)
    }

    /**
     * isFeedItem (the callers pass "the vote was cleared") picks the endpoint: a cleared vote
     * deletes the interaction, any other sends it. A failed response leaves the stored items unchanged.
     */
    suspend fun sendVote(
        feedId: String,
        interactionType: InteractionType,
        isFeedItem: Boolean
    ) {
        // The two branches call different client methods and rebuild the item with different
        // mapper and matcher pairs.
        if (isFeedItem) {
            val response = feedApiClient.changeLikeState(
                postId = feedId,
                userId = null,
                action = interactionType
            )
            if (response.isSuccess) {
                // isSuccess was checked on the line above, so this returns the stats rather than
                // throwing.
                val feedStats = response.getOrThrow()
                val newFeedItems = feedRepository.items.replaceFirstMatch(
                    value = FeedItemMapperAlt(feedStats),
                    match = FeedItemIdFilter(feedId)
                )

                feedRepository.replaceItems(items = newFeedItems)
            }
        } else {
            val response = feedApiClient.updateSubscription(
                postId = feedId,
                userId = null,
                action = interactionType
            )
            if (response.isSuccess) {
                val feedStats = response.getOrThrow()
                val newFeedItems = feedRepository.items.replaceFirstMatch(
                    value = FeedItemMapper(feedStats),
                    match = FeedItemIdPredicate(feedId)
                )

                feedRepository.replaceItems(items = newFeedItems)
            }
        }
    }

    suspend fun applyInput(input: UserTarget) {
        when (input) {
            is UserTarget.CommentTarget -> {
                // Comment targets only record the id; the store is left as is.
                items.value += input.commentId
            }

            is UserTarget.PostTarget -> {
                items.value += input.postId
                // Clearing the store means later lookups such as findPostBottomSheet return null
                // until items are loaded again.
                feedRepository.clearItems()
            }
        }
    }

    /**
     * Unlike updateCommentVote, this ignores which post is expected; the first stored post
     * containing the comment wins, and a missing comment gives null.
     */
    fun findCommentBottomSheet(commentId: String): FeedModerationUi? {
        val post = feedRepository.items
            .filterIsInstance<FeedListItem.FeedItem>()
            .firstOrNull { it.feed.comments.any { it.id == commentId } }
            ?.feed
            ?: return null

        val comment = post.comments.firstOrNull { comment ->
            comment.id == commentId
        } ?: return null

        return bottomSheetConverter.buildCommentMenu(comment)
    }

    fun findPostBottomSheet(postId: String): FeedModerationUi? {
        val post = feedRepository.items
            .filterIsInstance<FeedListItem.FeedItem>()
            .firstOrNull { it.feed.id == postId }
            ?.feed
            ?: return null

        return bottomSheetConverter.buildFeedMenu(post)
    }

    suspend fun navigateToProfile(publicId: String) {
        val currentUserPublicId = userManager.getUser().publicId
        // The match is against the current user's publicId, so viewing one's own profile sends the
        // private-profile event with no id.
        val isCurrentUser = publicId == currentUserPublicId

        if (isCurrentUser) {
            _navigationEvent.emit(FeedNavigationEvent.NavigateToPrivateProfile)
        } else {
            _navigationEvent.emit(FeedNavigationEvent.NavigateToPublicProfile(publicId = publicId))
        }
    }

    fun interface FeedInteractorFactory {
        fun create(feedRepository: FeedStore, currentUserId: String?): FeedInteractor
    }

}
