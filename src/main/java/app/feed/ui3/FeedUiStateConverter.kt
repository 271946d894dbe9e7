/*
 * Builds the header state of a post's detail screen, using FeedStatsUiStateConverter for stats and
 * FeedContentMapper, with the given odds format, for the content.
 */
package app.feed.ui3

import android.content.Context
import app.feed7.FeedDetailHeaderUiState
import app.ui4.formatRelativeTime
import feed2.FeedPost
import h90.h_2
import odds.OddFormat
import app.feed.ui4.FeedContentMapper
import app.feed.ui4.FeedItemUiModelConverter
import app.feed.ui4.LorroLixMapper

/**
 * Header stats always pass isReply false, so a post keeps its comment and share icons. An owner
 * without a publicId gets an empty string.
 */
class FeedUiStateConverter(
    val context: Context,
    val getFeedContentUiModel: FeedContentMapper,
    val stateConverter: FeedStatsUiStateConverter,
    val authorUiModelConverter: FeedItemUiModelConverter,
    val gameLightBannerInfoUiStateConverter: LorroLixMapper,
) {
    /** The post at the top of its detail: author, age, net votes, stats (greyed while a comment is highlighted) and its content. */
    fun convert(post: FeedPost, oddFormat: OddFormat, isCommentHighlighted: Boolean): FeedDetailHeaderUiState =
        FeedDetailHeaderUiState(
            name = post.owner.name,
            date = h_2(post.date).formatRelativeTime(context),
            voteCount = post.stats.upVotesCount - post.stats.downVotesCount,
            stats = stateConverter.toStatsUiState(post.stats, !isCommentHighlighted, false),
            publicId = post.owner.publicId.orEmpty(),
            content = getFeedContentUiModel.toUiModel(post, oddFormat),
        )
}
