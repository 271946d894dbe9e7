/*
 * Fetches feed posts, comments, votes and stats from a GraphQL backend and sends the matching
 * mutations for votes, reports, deletions and new comments. Each method builds one generated
 * operation object and hands it to GraphQlClient: fetchOperation for the query types and
 * fetchQuery for the mutation types. It then turns the returned data into domain objects through
 * GameMapper, VoteRequestMapper or the ui4 extension mappers. Nullable arguments reach the
 * operation constructors through d0_2.a rather than directly. Most methods hand back the client's
 * Result so failures reach the caller, but searchFeed and searchPeople fold any failure into an
 * empty list. The class holds no mutable state beyond its two constructor collaborators, so its
 * calls need no particular order.
 */
package app.feed5

import api.GraphQlClient
import app.feed.FeedVote
import app.feed.ui4.GameMapper
import app.feed.ui4.toNotificationItem
import app.feed.ui4.toFeedItem
import app.feed.ui4.mapTag
import app.graphql.DeleteCommentMutation
import app.graphql.FeedAndroidQuery
import app.graphql.FeedCommentAndroidMutation
import app.graphql.FeedCommentInteractionsAndroidQuery
import app.graphql.FeedDeletePostMutation
import app.graphql.FeedDetailsAndroidQuery
import app.graphql.FeedInteractionAndroidMutation
import app.graphql.FeedInteractionDeleteAndroidMutation
import app.graphql.FeedNotificationsAndroidQuery
import app.graphql.FeedPostInteractionsAndroidQuery
import app.graphql.FeedPostLorroLixMutation
import app.graphql.FeedReportPostMutation
import app.graphql.FeedReportUserMutation
import app.graphql.FeedsCommentAndroidQuery
import app.graphql.FeedsGetThreadQuery
import app.graphql.FeedsRefreshAndroidQuery
import app.graphql.ReportCommentMutation
import app.graphql2.FeedFrag
import app.graphql2.FeedPostDetailsFrag
import app.inputs.FeedInteractionType
import app.inputs.Type
import app.inputs.StatusEnum
import app.inputs.VoteType
import feed2.ContentType
import feed2.FeedComment
import feed2.FeedPost
import feed2.FeedStatsDomain
import feed2.InteractionType
import feed2.toVoteType
import i9.d0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * getFeedDomain does most of the mapping: posts go through mapMatchDetail, comments through
 * mapSquad, interactions through mapEvent and refreshed posts through mapMatchSummary.
 */
class FeedRepository(private val remoteRepository: GraphQlClient, private val getFeedDomain: GameMapper) {
    companion object {
        // Drops posts whose type this client does not know.
        private fun filterVisible(list: List<FeedFrag>): ArrayList<FeedFrag> {
            // For example, three posts where one has type UNKNOWN__ come back as a list of two,
            // still in server order.
            return ArrayList(list.filter { it.content.feedContentFrag.type != Type.UNKNOWN__ })
        }
    }

    /**
     * Sends DeleteCommentMutation with the given id and keeps only success or failure, because map
     * {} discards the response data.
     */
    suspend fun followTopic(id: String) =
        remoteRepository.fetchQuery(DeleteCommentMutation(id))
            .map {}

    /**
     * A response whose feedDeletePost flag is false becomes a failed Result, since mapCatching
     * turns the thrown exception into a failure.
     */
    suspend fun verifyToken(postId: String): Result<Unit> =
        remoteRepository.fetchQuery(FeedDeletePostMutation(postId))
            .mapCatching { if (it.feedDeletePost) Unit else throw IllegalStateException() }


    /**
     * Runs on Dispatchers.IO, unlike most methods here; lastInteractionId may be null and is
     * passed through unchanged.
     */
    suspend fun fetchItems(
        commentId: String,
        lastInteractionId: String?
    ): Result<List<FeedVote>> = withContext(Dispatchers.IO) {
        remoteRepository
            .fetchOperation(
                FeedCommentInteractionsAndroidQuery(
                    commentId,
                    d0_2.a(
                        lastInteractionId
                    )
                )
            )
            .mapCatching { data ->
                data.feedsCommentInteraction.mapNotNull {
                    // mapNotNull skips both null entries and entries without votesInteraction, so
                    // the result can be shorter than the server list.
                    it?.votesInteraction?.let { votesInteraction ->
                        VoteRequestMapper.map(votesInteraction)
                    }
                }
            }
    }

    /**
     * All twelve parameters are String? and go to FeedAndroidQuery in exactly this order, so
     * swapping two of them still compiles but sends the wrong values.
     */
    suspend fun searchFeed(
        geoLastCommentDate: String?,
        geoLastCommentId: String?,
        geoFirstCommentDate: String?,
        geoFirstCommentId: String?,
        geoLastPostDate: String?,
        geoLastPostId: String?,
        geoFirstPostDate: String?,
        geoFirstPostId: String?,
        geoLastInteractionDate: String?,
        geoLastInteractionId: String?,
        geoFirstInteractionDate: String?,
        geoFirstInteractionId: String?
    ): List<FeedPost> {
        // Posts of unknown type are dropped before mapping, so mapMatchDetail only ever sees known
        // types here.
        return remoteRepository
            .fetchOperation(
                FeedAndroidQuery(
                    d0_2.a(geoLastCommentDate),
                    d0_2.a(geoLastCommentId),
                    d0_2.a(geoFirstCommentDate),
                    d0_2.a(geoFirstCommentId),
                    d0_2.a(geoLastPostDate),
                    d0_2.a(geoLastPostId),
                    d0_2.a(geoFirstPostDate),
                    d0_2.a(geoFirstPostId),
                    d0_2.a(geoLastInteractionDate),
                    d0_2.a(geoLastInteractionId),
                    d0_2.a(geoFirstInteractionDate),
                    d0_2.a(geoFirstInteractionId),
                )
            )
            .mapCatching { data ->
                data.feeds
                    .map { it.feedFrag }
                    .let(Companion::filterVisible)
                    .map {
                        getFeedDomain.mapMatchDetail(it)
                    }
            }
            .let {
                // A network failure and an empty feed both yield an empty list, so callers cannot
                // tell them apart.
                it.getOrNull() ?: emptyList()
            }
    }


    /**
     * Uses map, not mapCatching, so an exception thrown while building the post propagates to the
     * caller instead of becoming a failed Result.
     */
    suspend fun loadPostDetails(id: String) =
        remoteRepository
            .fetchOperation(FeedDetailsAndroidQuery(id))
            .map { feedPostDetails ->
                val data = feedPostDetails.feedPostDetails.feedDetailsFrag
                // A null userInteractions list stays null here; postDomain turns it into an empty
                // list.
                val user = data.userInteractions?.mapNotNull {
                    when (it.feedUserInteractionFrag.action) {
                        // Both spellings of each vote from the server collapse into one domain
                        // value, and UNKNOWN__ actions are dropped.
                        FeedInteractionType.UP, FeedInteractionType.upvote -> InteractionType.Up
                        FeedInteractionType.DOWN, FeedInteractionType.downvote -> InteractionType.Down
                        FeedInteractionType.UNKNOWN__ -> null
                    }
                }
                postDomain(data, user)
            }

    /**
     * Builds a FeedPost from the detail fragment; comments start empty and detail and score are
     * null, so callers must load comments separately, for example through loadSubscriptions.
     */
    private fun postDomain(
        data: FeedPostDetailsFrag,
        user: List<InteractionType>?
    ): FeedPost {
        val users = user ?: emptyList()
        return FeedPost(
            id = data.id,
            date = data.date,
            content = getFeedDomain.mapGameDetail(data.content.feedContentFrag),
            owner = data.author.feedAuthorFrag.toNotificationItem(),
            stats = data.stats.feedStatsFrag.toFeedItem(users.firstOrNull()),
            tags = data.tags?.map { it.feedTagFrag.mapTag() } ?: emptyList(),
            userInteractions = users,
            comments = emptyList(),
            interactions = data.interactions?.mapNotNull { getFeedDomain.mapEvent(it.feedInteractionFrag) }
                ?: emptyList(),
            detail = null,
            score = null,
            result = data.lorroLix?.regionGame?.let { getFeedDomain.regionGamesMapper.toRegionGame(it, emptyList()) }
        )
    }

    /**
     * Each returned comment is mapped with mapSquad in server order; priority, userId and states
     * are all optional.
     */
    suspend fun loadSubscriptions(
        postId: String,
        priority: Int?,
        userId: String?,
        states: String?
    ): Result<List<FeedComment>> {
        return remoteRepository
            .fetchOperation(
                FeedsCommentAndroidQuery(
                    postId,
                    d0_2.a(priority),
                    d0_2.a(userId),
                    d0_2.a(states),
                )
            )
            .mapCatching { data ->
                data.feedsComment.map { getFeedDomain.mapSquad(it.feedCommentFrag) }
            }
    }

    /**
     * Same filtering and mapping as searchFeed, but a failure is returned as a failed Result
     * rather than an empty list.
     */
    suspend fun loadFeedPage(
        postId: String,
        userId: String?,
        vote: VoteType,
        priority: Int?
    ): Result<List<FeedPost>> =
        remoteRepository
            .fetchOperation(
                FeedsGetThreadQuery(
                    postId, vote,
                    d0_2.a(userId),
                    d0_2.a(priority)
                )
            )
            .mapCatching { data ->
                data.feedsGetThread
                    .map { it.feedFrag }
                    .let(Companion::filterVisible)
                    .map {
                        getFeedDomain.mapMatchDetail(it)
                    }
            }

    /**
     * Unlike searchFeed and loadFeedPage, these posts are not passed through filterVisible, so
     * UNKNOWN__ types reach mapMatchDetail.
     */
    suspend fun searchPeople(
        priorityGeoLastEntryDate: String?,
        priorityGeoLastEntryId: String?,
        minorPriorityGeoLastEntryDate: String?,
        minorPriorityGeoLastEntryId: String?
    ): List<FeedPost> =
        remoteRepository
            .fetchOperation(
                FeedNotificationsAndroidQuery(
                    d0_2.a(priorityGeoLastEntryDate),
                    d0_2.a(priorityGeoLastEntryId),
                    d0_2.a(minorPriorityGeoLastEntryDate),
                    d0_2.a(minorPriorityGeoLastEntryId),
                )
            )
            .let {
                // A failed request or a missing feedsNotification list both become an empty list.
                it.getOrNull()?.feedsNotification?.map { notification ->
                    getFeedDomain.mapMatchDetail(notification.feedFrag)
                }
            } ?: emptyList()


    /**
     * Mirrors fetchItems but for a post's interactions, also on Dispatchers.IO and with the same
     * null filtering.
     */
    suspend fun fetchNotifications(
        postId: String,
        lastInteractionId: String?
    ): Result<List<FeedVote>> = withContext(Dispatchers.IO) {
        remoteRepository
            .fetchOperation(
                FeedPostInteractionsAndroidQuery(
                    postId, d0_2.a(
                        lastInteractionId
                    )
                )
            )
            .mapCatching { data ->
                data.feedsPostInteraction.mapNotNull {
                    it?.votesInteraction?.let { votesInteraction ->
                        VoteRequestMapper.map(votesInteraction)
                    }
                }
            }
    }

    suspend fun updateSubscription(
        postId: String,
        userId: String?,
        action: InteractionType
    ): Result<FeedStatsDomain> {
        // Actions that toVoteType cannot turn into a server type fail here, before any
        // request is sent.
        val type = action.toVoteType() ?: return Result.failure(IllegalStateException())
        // The returned stats are mapped with the sent action as actionType, so the domain stats
        // carry the user's new vote.
        return remoteRepository
            .fetchQuery(
                FeedInteractionAndroidMutation(
                    postId, type, d0_2.a(userId)
                )
            )
            .mapCatching { data ->
                data.feedInteraction.feedStatsFrag.toFeedItem(
                    actionType = action
                )
            }
    }

    suspend fun changeLikeState(
        postId: String,
        userId: String?,
        action: InteractionType
    ): Result<FeedStatsDomain> {
        // Same guard as updateSubscription: an action with no vote type fails without a request.
        val type = action.toVoteType() ?: return Result.failure(IllegalStateException())
        return remoteRepository
            .fetchQuery(
                FeedInteractionDeleteAndroidMutation(
                    postId, type, d0_2.a(userId)
                )
            )
            .mapCatching { data ->
                data.feedInteractionDelete.feedStatsFrag.toFeedItem(
                    actionType = null
                )
            }
    }

    suspend fun reportContent(
        postId: String,
        userId: String,
        type: ContentType,
        reportStatus: Boolean
    ): Result<Unit> {
        // This when has no else branch, so adding a ContentType value stops it compiling until a
        // StatusEnum is chosen here and in reportUser.
        val ctype = when (type) {
            ContentType.User -> StatusEnum.INNAPROPRIATE_USERNAME
            ContentType.Comment -> StatusEnum.INNAPROPRIATE_MESSAGE
        }
        // The mutation takes userId before postId; the response is discarded, so any successful
        // request counts as success even without a confirming flag.
        return remoteRepository
            .fetchQuery(
                ReportCommentMutation(
                    userId,
                    postId,
                    d0_2.a(ctype),
                    d0_2.a(reportStatus)
                )
            )
            .map {}
    }

    /**
     * Sends FeedReportPostMutation and fails when the server's feedReportPost flag is false.
     */
    suspend fun confirmEmail(postId: String): Result<Unit> {
        val report = remoteRepository.fetchQuery(FeedReportPostMutation(postId))
        return report.mapCatching {
            if (!it.feedReportPost) throw IllegalStateException()
        }
    }

    /**
     * Uses the same ContentType mapping as reportContent and, like confirmEmail, fails when the
     * returned flag is false.
     */
    suspend fun reportUser(postId: String, type: ContentType): Result<Unit> {
        val ctype = when (type) {
            ContentType.User -> StatusEnum.INNAPROPRIATE_USERNAME
            ContentType.Comment -> StatusEnum.INNAPROPRIATE_MESSAGE
        }
        val report = remoteRepository.fetchQuery(FeedReportUserMutation(ctype, postId))
        return report.mapCatching {
            if (!it.feedReportUser) throw IllegalStateException()
        }
    }

    suspend fun createCollection(
        postId: String,
        report: String?,
        game: String,
        indices: List<String>
    ): Result<FeedComment> {
        // report is optional, while indices goes through d0_2.c_2 instead of d0_2.a.
        val resp = remoteRepository.fetchQuery(
            FeedCommentAndroidMutation(
                postId, game, d0_2.a(report),
                d0_2.c_2(indices)
            )
        )
        // map rather than mapCatching means a throw inside mapSquad escapes this suspend call
        // instead of becoming a failure.
        return resp.map {
            getFeedDomain.mapSquad(it.feedComment.feedCommentFrag)
        }
    }

    /**
     * Sends FeedPostLorroLixMutation with the post and game_id and maps the returned post through
     * mapMatchDetail, again with map rather than mapCatching.
     */
    suspend fun loadUserProfile(postId: String, game_id: String): Result<FeedPost> {
        val resp = remoteRepository
            .fetchQuery(FeedPostLorroLixMutation(postId, game_id))
        return resp.map {
            getFeedDomain.mapMatchDetail(it.feedPostLorroLix.feedFrag)
        }
    }

    /**
     * Each refreshed post goes through mapMatchSummary rather than mapMatchDetail, and no
     * UNKNOWN__ filtering is applied.
     */
    suspend fun loadTags(ids: List<String>) =
        remoteRepository
            .fetchOperation(FeedsRefreshAndroidQuery(ids))
            .mapCatching { data ->
                data.feedsPostsRefresh.map {
                    getFeedDomain.mapMatchSummary(it.refreshFeedFrag)
                }
            }
}
