/*
 * Holds one feed post and its comment tree for a detail screen, merging comments loaded by a
 * per-post repository with comments posted during this session. Successful repository loads feed
 * visibleComments; the first init pipeline merges them with newComments into commentsState, which
 * the update methods then replace with edited copies. A second pipeline pushes the post's stats
 * and its matching preview comment into the shared feed list held by the feed manager. Both
 * pipelines collect on the given scope on Dispatchers.Default.
 */
package com.selmenix.features.feed.detail

import activity.CommentEntry as CommentAction
import app.feed5.FeedRepository
import feed.FeedListItem
import feed.FeedRepository2 as FeedManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.media.LoadState
import feed2.FeedComment
import feed2.FeedPost
import feed2.FeedStatsDomain
import app.paging.PagingState
import app.feed.ui3.FeedStatsUiStateConverter
import app.feed6.VoteSubmitter
import app.ui4.ResultUtils
import app.ui4.launchCollection
import app.feed.vote.CommentOrderComparator
import app.feed.vote.selectItemLambda

class FeedDetailViewModel(
    private val dataSourceFactory: FeedDetailRepository.Factory,
    val apiClient: FeedRepository,
    val feedStatsUiStateConverter: FeedStatsUiStateConverter,
    val scope: CoroutineScope,
    val feedId: String,
    commentId: String?,
    internal val focusCommentId: String?,
    private val feedManager: FeedManager,
    private val feedTrackingVoteSender: VoteSubmitter,
) {
    internal val voteSender: VoteSubmitter get() = feedTrackingVoteSender
    internal val statsConverter: FeedStatsUiStateConverter get() = feedStatsUiStateConverter

    /**
     * The repository is bound to this post, the optional starting comment and the view model's
     * scope.
     */
    private val repository: FeedDetailRepository = dataSourceFactory.create(feedId, commentId, scope)
    internal val postState = MutableStateFlow<FeedPost?>(null)
    internal val commentsState = MutableStateFlow<List<FeedComment>?>(null)
    private val newComments = MutableStateFlow<List<FeedComment>>(emptyList())

    /**
     * Only Success states pass through, so loading or error emissions keep the last loaded list.
     * The initial null lets the merge wait for a first successful load, and Lazily starts the
     * upstream only when the init pipeline first collects.
     */
    private val visibleComments: StateFlow<List<FeedComment>?> = repository.commentsFlow
        .mapNotNull { (it as? LoadState.Success<List<FeedComment>>)?.listOrEmpty<FeedComment>() }
        .stateIn(scope, SharingStarted.Lazily, null)

    /**
     * Any emission from either source rebuilds the merged list and replaces commentsState, so
     * edits made through applyToComment or updateComment hold only until the next emission.
     */
    init {
        // Combine visible comments with newly added comments
        combine(visibleComments.filterNotNull(), newComments) { visible: List<FeedComment>, added: List<FeedComment> ->
            val newTopLevel: List<FeedComment> = added
                .filter { it.parentId == null }
                .sortedByDescending { it.date }
                .map { withReplies(it, added) }
            // New top-level comments come first, newest first, ahead of loaded ones. For example,
            // added = [A at t2, B at t1, R replying to loaded X] gives [A, B, X with R appended,
            // …]. A reply whose parent is itself a reply matches no top-level comment and is not
            // attached.
            newTopLevel + visible.map { withReplies(it, added) }
        }.onEach { merged: List<FeedComment> ->
            commentsState.value = merged
        }.launchCollection(scope, Dispatchers.Default)

        // Mirror the post's stats and its first visible comment into the shared feed list
        combine(postState.filterNotNull(), commentsState.filterNotNull()) { post: FeedPost, comments: List<FeedComment> ->
            val updatedItems: MutableList<FeedListItem> = ArrayList()
            // The shared list is read only when its paging state is DataReady. In any other state
            // it counts as empty, so an empty list is published.
            val sharedItems: List<FeedListItem> =
                ((feedManager.posts.value as? PagingState.DataReady<*>)?.dataSource as List<FeedListItem>?)
                    ?: emptyList()
            sharedItems.forEach { item: FeedListItem ->
                if (item is FeedListItem.FeedItem && item.feed.id == post.id) {
                    val feed: FeedPost = item.feed
                    updatedItems.add(
                        FeedListItem.FeedItem(
                            feed.copy(
                                stats = post.stats,
                                comments = if (feed.comments.isNotEmpty()) {
                                    val mainComment: FeedComment? = comments.find { it: FeedComment ->
                                        it.id == feed.comments.first().id
                                    }

                                    listOfNotNull(mainComment)
                                } else {
                                    emptyList()
                                }
                            ),
                            true
                        )
                    )
                } else {
                    updatedItems.add(item)
                }
            }
            feedManager.publishPosts(updatedItems)
        }.launchCollection(scope, Dispatchers.Default)
    }

    /**
     * Attaches direct replies from newComments to one comment and raises its commentsCount by the
     * number actually added. Example: commentsCount 5 with 3 matching new replies, one already
     * attached, adds 2 replies and sets the count to 7.
     */
    private fun withReplies(
        comment: FeedComment,
        newComments: List<FeedComment>
    ): FeedComment {
        val replies: List<FeedComment> = newComments.filter { it: FeedComment -> it.parentId == comment.id }

        // Skip replies that are already attached to the comment
        val unattachedReplies: List<FeedComment> =
            replies.filter { exists: FeedComment -> comment.replies.none { existing: FeedComment -> existing.id == exists.id } }
        // New replies are ordered by CommentOrderComparator and placed after the replies the
        // comment already had.
        val sortedReplies: List<FeedComment> =
            unattachedReplies.sortedWith(CommentOrderComparator<FeedComment>())
        val addedCount: Int = sortedReplies.size

        val allReplies: List<FeedComment> = comment.replies + sortedReplies

        // Update stats
        val currentStats: FeedStatsDomain = comment.stats
        val newStats: FeedStatsDomain =
            currentStats.copy(commentsCount = currentStats.commentsCount + addedCount)

        return comment.copy(
            stats = newStats,
            replies = allReplies
        )
    }

    /**
     * On failure postState is left unchanged, so a null post keeps the feed-list mirror idle.
     */
    suspend fun loadPost() {
        val result: Result<FeedPost> = apiClient.loadPostDetails(feedId)
        if (result.isSuccess) {
            postState.value = result.getOrThrow()
        }
    }

    /**
     * Replaces a matching comment using the function, searching only top-level comments and their
     * direct replies. Nothing happens while commentsState is still null.
     */
    fun applyToComment(
        commentId: String,
        function: Function1<FeedComment, FeedComment>,
    ) {
        val value: List<FeedComment> = commentsState.value ?: return
        val updatedComments: MutableList<FeedComment> = ArrayList(
                value.size
        )
        for (comment in value) {
            updatedComments.add(
                if (comment.id == commentId) {
                    function(comment)

                } else {
                    comment.copy(
                        replies = comment.replies.map { exists: FeedComment ->
                            if (exists.id == commentId) {
                                function(exists)

                            } else {
                                exists
                            }
                        }
                    )
                }
            )
        }
        commentsState.value = updatedComments
    }

    /**
     * Unlike applyToComment, this searches the reply tree to any depth. It is a no-op until
     * comments have been merged.
     */
    fun updateComment(
        commentId: String,
        update: Function1<FeedStatsDomain, FeedStatsDomain>,
        notifyParent: Function1<Boolean, Any>,
    ) {
        val value: List<FeedComment>? = commentsState.value
        if (value != null) {
            commentsState.value = updateCommentsRecursive(
                comments = value,
                targetId = commentId,
                update = update,
                notifyParent = notifyParent
            )
        }
    }

    /**
     * Rebuilds every level of the tree. notifyParent runs once per comment whose id matches,
     * receiving true when the new stats have no actionType. If nothing matches, an equal tree is
     * returned and notifyParent is never called.
     */
    private fun updateCommentsRecursive(
        comments: List<FeedComment>,
        targetId: String,
        update: Function1<FeedStatsDomain, FeedStatsDomain>,
        notifyParent: Function1<Boolean, Any>,
    ): ArrayList<FeedComment> {
        val list: ArrayList<FeedComment> = ArrayList(comments.size)
        for (comment in comments) {
            list.add(
                if (comment.id == targetId) {
                    val newStats: FeedStatsDomain = update(comment.stats)
                    notifyParent(newStats.actionType == null)
                    comment.copy(stats = newStats)
                } else {
                    comment.copy(
                        replies = updateCommentsRecursive(
                            comments = comment.replies,
                            targetId = targetId,
                            update = update,
                            notifyParent = notifyParent
                        )
                    )
                }
            )
        }
        return list
    }

    /**
     * Updating postState also re-triggers the feed-list mirror in init, so the shared list picks
     * up the new stats.
     */
    fun updatePost(
        update: Function1<FeedStatsDomain, FeedStatsDomain>,
        notifyParent: Function1<Boolean, Any>,
    ) {
        val value: FeedPost? = postState.value
        if (value != null) {
            val newStats: FeedStatsDomain = update(value.stats)
            notifyParent(newStats.actionType == null)

            val updatedPost: FeedPost = value.copy(
                stats = newStats
            )
            postState.value = updatedPost
        }
    }

    /**
     * A null parent id creates a top-level comment. Success appends it to newComments, which
     * re-runs the merge so it shows first. Failures are reported as well and returned to the
     * caller.
     */
    suspend fun addComment(
        text: String,
        mentionedUsers: List<String>,
    ): Result<FeedComment> {
        val result: Result<FeedComment> =
            apiClient.createCollection(feedId, null, text, mentionedUsers)
        if (result.isSuccess) {
            val comment: FeedComment = result.getOrThrow()
            newComments.value = newComments.value + comment
        }
        ResultUtils.report(result)
        return result
    }

    /**
     * Same as addComment, but the new comment is attached under parentId by withReplies during the
     * merge.
     */
    suspend fun addReply(
        parentId: String,
        text: String,
        mentionedUsers: List<String>,
    ): Result<FeedComment> {
        val result: Result<FeedComment> =
            apiClient.createCollection(feedId, parentId, text, mentionedUsers)
        if (result.isSuccess) {
            val comment: FeedComment = result.getOrThrow()
            newComments.value = newComments.value + comment
        }
        ResultUtils.report(result)
        return result
    }

    /**
     * Looks only at loaded top-level comments, not the merged list, and passes the last loaded
     * reply to the repository. It fails with IllegalStateException when comments are not loaded,
     * the id is not a top-level comment, or that comment has no replies yet.
     */
    suspend fun loadMoreReplies(
        commentId: String,
    ): Result<Unit> {
        val value: List<FeedComment>? = visibleComments.value
        if (value != null) {
            val comment: FeedComment? =
                value.find { it: FeedComment -> it.id == commentId }
            val last: FeedComment? = comment?.replies?.lastOrNull()
            if (last != null) {
                return repository.loadReplies(last)
            }
        }
        return Result.failure(IllegalStateException())
    }

    fun launchAction(
        commentId: String,
        action: CommentAction,
    ) {
        // Fire-and-forget: the action runs on the view model's scope, and its outcome is not
        // returned to the caller.
        scope.launch(Dispatchers.Default) { selectItemLambda(this@FeedDetailViewModel, commentId, action) }
    }

    /**
     * Builds a view model per post. focusCommentId is kept on the view model, while commentId goes
     * to the repository.
     */
    interface Factory {
        fun create(
            feedId: String,
            commentId: String?,
            focusCommentId: String?,
            scope: CoroutineScope,
        ): FeedDetailViewModel
    }
}
