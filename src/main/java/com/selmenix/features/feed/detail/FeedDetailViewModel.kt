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
     * One data source per view model, bound to this feedId, commentId and scope.
     */
    private val vdataSource: FeedDetailRepository = dataSourceFactory.create(feedId, commentId, scope)
    internal val postState = MutableStateFlow<FeedPost?>(null)
    internal val commentsState = MutableStateFlow<List<FeedComment>?>(null)
    private val newComments = MutableStateFlow<List<FeedComment>>(emptyList())

    /**
     * Only Success states pass, so loading or error emissions keep the last loaded list. The null
     * start value makes the combine in init wait for the first success.
     */
    private val visibleComments: StateFlow<List<FeedComment>?> = vdataSource.commentsFlow
        .mapNotNull { (it as? LoadState.Success<List<FeedComment>>)?.listOrEmpty<FeedComment>() }
        .stateIn(scope, SharingStarted.Lazily, null)

    init {
        // Combine visible comments with newly added comments
        combine(visibleComments.filterNotNull(), newComments) { visible: List<FeedComment>, added: List<FeedComment> ->
            val sortedWith: List<FeedComment> = added
                .filter { it.parentId == null }
                .sortedByDescending { it.date }
                .map { withReplies(it, added) }
            // New top-level comments go before the loaded ones, newest first. Replies from
            // newComments are attached both to these and to the loaded comments.
            sortedWith + visible.map { withReplies(it, added) }
        }.onEach { property1: List<FeedComment> ->
            commentsState.value = property1
        }.launchCollection(scope, Dispatchers.Default)

        // Mirror the post's stats and its first visible comment into the shared feed list
        combine(postState.filterNotNull(), commentsState.filterNotNull()) { post: FeedPost, comments: List<FeedComment> ->
            val idx: MutableList<FeedListItem> = ArrayList()
            val postUpdated: List<FeedListItem> =
                ((feedManager.posts.value as? PagingState.DataReady<*>)?.dataSource as List<FeedListItem>?)
                    ?: emptyList()
            // The order of the shared list is kept. Only the item with this post's id is replaced,
            // and every other item is republished as is.
            postUpdated.forEach { property1: FeedListItem ->
                if (property1 is FeedListItem.FeedItem && property1.feed.id == post.id) {
                    val feed: FeedPost = property1.feed
                    idx.add(
                        FeedListItem.FeedItem(
                            feed.copy(
                                stats = post.stats,
                                comments = if (feed.comments.isNotEmpty()) {
                                    // The feed card keeps only its first comment, replaced by the
                                    // current copy. If that comment is no longer loaded here, the
                                    // card shows no comment.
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
                    idx.add(property1)
                }
            }
            feedManager.publishPosts(idx)
        }.launchCollection(scope, Dispatchers.Default)
    }

    private fun withReplies(
        comment: FeedComment,
        newComments: List<FeedComment>
    ): FeedComment {
        val filter: List<FeedComment> = newComments.filter { it: FeedComment -> it.parentId == comment.id }

        // Skip replies that are already attached to the comment
        val filterNot: List<FeedComment> =
            filter.filter { exists: FeedComment -> comment.replies.none { existing: FeedComment -> existing.id == exists.id } }
        val sortedWith: List<FeedComment> =
            filterNot.sortedWith(CommentOrderComparator<FeedComment>())
        val addedCount: Int = sortedWith.size

        val last: List<FeedComment> = comment.replies + sortedWith

        // Update stats
        val currentStats: FeedStatsDomain = comment.stats
        // The count grows only by replies actually attached. For example, 4 comments plus 2 new
        // replies, one already present, gives 5.
        val newStats: FeedStatsDomain =
            currentStats.copy(commentsCount = currentStats.commentsCount + addedCount)

        return comment.copy(
            stats = newStats,
            replies = last
        )
    }

    suspend fun loadPost() {
        // On failure the post state is left as it was, and nothing is reported.
        val asSuccess: Result<FeedPost> = apiClient.loadPostDetails(feedId)
        if (asSuccess.isSuccess) {
            postState.value = asSuccess.getOrThrow()
        }
    }

    fun applyToComment(
        commentId: String,
        function: Function1<FeedComment, FeedComment>,
    ) {
        val value: List<FeedComment> = commentsState.value ?: return
        val value_param: MutableList<FeedComment> = ArrayList(
                value.size
        )
        // This reaches only top-level comments and their direct replies. Deeper replies are left
        // unchanged.
        for (value_param_param in value) {
            value_param.add(
                if (value_param_param.id == commentId) {
                    function(value_param_param)

                } else {
                    value_param_param.copy(
                        replies = value_param_param.replies.map { exists: FeedComment ->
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
        commentsState.value = value_param
    }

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

    private fun updateCommentsRecursive(
        comments: List<FeedComment>,
        targetId: String,
        update: Function1<FeedStatsDomain, FeedStatsDomain>,
        notifyParent: Function1<Boolean, Any>,
    ): ArrayList<FeedComment> {
        val list: ArrayList<FeedComment> = ArrayList(comments.size)
        // Once the target matches, its own replies are not searched. An id that appears nowhere
        // leaves the list unchanged, and notifyParent is not called.
        for (comment in comments) {
            list.add(
                if (comment.id == targetId) {
                    val invoke: FeedStatsDomain = update(comment.stats)
                    // notifyParent gets true when the updated stats carry no actionType.
                    notifyParent(invoke.actionType == null)
                    comment.copy(stats = invoke)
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

    fun updatePost(
        update: Function1<FeedStatsDomain, FeedStatsDomain>,
        notifyParent: Function1<Boolean, Any>,
    ) {
        val value: FeedPost? = postState.value
        if (value != null) {
            val invoke: FeedStatsDomain = update(value.stats)
            notifyParent(invoke.actionType == null)

            val value_param: FeedPost = value.copy(
                stats = invoke
            )
            postState.value = value_param
        }
    }

    suspend fun addComment(
        text: String,
        mentionedUsers: List<String>,
    ): Result<FeedComment> {
        val asSuccess: Result<FeedComment> =
            apiClient.createCollection(feedId, null, text, mentionedUsers)
        if (asSuccess.isSuccess) {
            val op: FeedComment = asSuccess.getOrThrow()
            // Both top-level comments and replies go into newComments. The combine in init places
            // each one by its parentId.
            newComments.value = newComments.value + op
        }
        // Failures are reported as well, and the result is returned unchanged either way.
        ResultUtils.report(asSuccess)
        return asSuccess
    }

    suspend fun addReply(
        parentId: String,
        text: String,
        mentionedUsers: List<String>,
    ): Result<FeedComment> {
        val asSuccess: Result<FeedComment> =
            apiClient.createCollection(feedId, parentId, text, mentionedUsers)
        if (asSuccess.isSuccess) {
            val op: FeedComment = asSuccess.getOrThrow()
            newComments.value = newComments.value + op
        }
        ResultUtils.report(asSuccess)
        return asSuccess
    }

    suspend fun loadMoreReplies(
        commentId: String,
    ): Result<Unit> {
        // Only loaded top-level comments are searched. The last loaded reply is handed to the data
        // source as the point to continue from.
        val value: List<FeedComment>? = visibleComments.value
        if (value != null) {
            val comment: FeedComment? =
                value.find { it: FeedComment -> it.id == commentId }
            val last: FeedComment? = comment?.replies?.lastOrNull()
            if (last != null) {
                return vdataSource.loadReplies(last)
            }
        }
        // This covers comments not loaded yet, an unknown id, and a comment with no replies
        // loaded.
        return Result.failure(IllegalStateException())
    }

    fun launchAction(
        commentId: String,
        action: CommentAction,
    ) {
        scope.launch(Dispatchers.Default) { selectItemLambda(this@FeedDetailViewModel, commentId, action) }
    }

    interface Factory {
        fun create(
            feedId: String,
            commentId: String?,
            focusCommentId: String?,
            scope: CoroutineScope,
        ): FeedDetailViewModel
    }
}
