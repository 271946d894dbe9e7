/*
 * Holds a feed's comments. A paged loader fetches comment pages, and replies loaded on demand are
 * kept in a separate state flow. The two are combined through a merge action into one load-state
 * flow, so each page update or new batch of replies re-emits. A companion helper builds the reply
 * tree from a flat list by parent id.
 */
package com.selmenix.features.feed.detail

import app.feed5.FeedRepository
import app.feed.vote.CommentListMerger
import app.feed.vote.CommentMergeAction
import app.feed.vote.LastCommentFinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import feed2.FeedComment
import app.media.PagedLoader
import app.media.LoadState
import app.ui4.ResultUtils

class FeedDetailRepository(
	private val scope: CoroutineScope,
	internal val feedId: String,
	internal val apiClient: FeedRepository
) {
	private val feedPager = PagedLoader<FeedComment>(
		query = { offset, comments -> LastCommentFinder(this@FeedDetailRepository)(offset, comments) },
		coroutineScope = scope,
		budget = 1000,
		mergeRule = { old, new -> CommentListMerger(old, new) }
	)

	private val commentsState: MutableStateFlow<List<FeedComment>> =
		MutableStateFlow(emptyList())

	internal val commentsFlow: Flow<LoadState<List<FeedComment>>> = combine(
		feedPager.stateFlow,
		commentsState,
	) { state, newComments -> CommentMergeAction(this@FeedDetailRepository)(state, newComments) }

	suspend fun loadReplies(comment: FeedComment): Result<Unit> {
		// The count passed is the comment's net score, upvotes minus downvotes, so 7 and 2 give 5.
		apiClient.loadSubscriptions(feedId, comment.stats.upVotesCount - comment.stats.downVotesCount, comment.id, comment.parentId).let {
			if (it.isSuccess) {
				val replies = it.getOrThrow()
				commentsState.value += replies
			}
			ResultUtils.handle(it)
			// A failure is returned as it is, and a success drops the loaded list.
			return it.map { Unit }
		}
	}

	companion object {
		/**
		 * Each matching child is filled with its own children from the same flat list, so the
		 * whole subtree is built.
		 */
		fun collectReplies(comment: FeedComment, list: List<FeedComment>): FeedComment =
			comment.copy(
				replies = list
					.filter { it.parentId == comment.id }
					.map { collectReplies(it, list) }
			)
	}

	interface Factory {
		fun create(feedId: String, sourceId: String?, scope: CoroutineScope): FeedDetailRepository
	}
}
