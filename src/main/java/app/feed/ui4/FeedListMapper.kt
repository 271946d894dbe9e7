/*
 * Converts domain feed list items into feed UI list rows. It can also collapse items that share a
 * detail value into one representative row plus a "see more" separator. toGroupedUiModels tags
 * each item with its original position and buckets the items by detail. It then hands each bucket
 * to GroupEntryMapper, which calls back into toUiModel for every item it keeps. The resulting
 * (position, row) pairs are sorted by position again, so feed order survives the grouping.
 * toUiModel does the per-item work: it delegates author, comments, stats, content, time and banner
 * to the injected converters and assembles one entry.
 */
package app.feed.ui4

import android.content.Context
import com.selmenix.squad.R
import app.feed.ui3.CommentUiStateConverter
import appcontext.AppContextHolder
import app.feed.ui3.FeedStatsUiStateConverter
import feed2.InteractionType
import feed.FeedListItem as FeedModel
import feed.ui2.FeedInteractionHeaderUIModel
import feed.ui2.FeedUIModel
import odds.OddFormat

class FeedListMapper(
    val context: Context,
    val getFeedContentUiModel: FeedContentMapper,
    val feedStatsUiStateConverter: FeedStatsUiStateConverter,
    val commentUiStateConverter: CommentUiStateConverter,
    val getFeedInteractionHeaderUiModel: AppContextHolder,
    val getFeedTime: RelativeTimeFormatter,
    val authorUiModelConverter: FeedItemUiModelConverter,
    val bannerConverter: LorroLixMapper,
) {

    fun toGroupedUiModels(
        models: List<FeedModel>,
        groupedIds: List<String>,
        oddType: OddFormat,
        deletedMessageIds: List<String>
    ): List<com.selmenix.features.feed.FeedListItem> {
        // The position attached here is the only key the final sort uses to restore feed order
        // after bucketing.
        val indexed = models.asSequence().mapIndexed(IndexedFeedModelFunction)
        // LoadSeparators and items with a null detail share the null key, which GroupEntryMapper
        // never collapses, so they pass through one by one; groupBy keeps keys in first-seen
        // order.
        val grouped = indexed.groupBy { index ->
            when (val model = index.model) {
                is FeedModel.FeedItem -> model.feed.detail
                is FeedModel.LoadSeparator -> null
            }
        }

        // No author filter is passed here, so rows produced by this path are never darkened.
        val mapper = GroupEntryMapper(
            groupedIds, this, oddType, deletedMessageIds, null
        )

        // Example: items with detail X at positions 0, 2 and 5 with scores 3, 9 and 1 become the
        // position-2 row plus a separator at position 3 counting 2 more; the stable sort then
        // places them among the other rows by position.
        return grouped.asSequence()
            .mapNotNull(mapper)
            .flatten()
            .sortedWith(IndexPairComparator())
            .map(FeedModelFromPair)
            .distinctBy(FeedModelMapper)
            .toList()
    }

    fun toUiModel(
        model: FeedModel,
        oddType: OddFormat,
        deletedMessage: List<String>,
        filterAuthor: String?
    ): com.selmenix.features.feed.FeedListItem {
        return when (model) {
            is FeedModel.FeedItem -> {
                val feedId = model.feed.buildKey()
                val id = model.feed.id
                val owner = authorUiModelConverter.toFeedItemUiModel(
                    model.feed.owner,
                    model.feed.result,
                    model.feed.content.contentType
                )
                // Comments listed in deletedMessage are dropped before conversion; a comment is
                // disabled when a filter author is set and differs from that comment's id.
                val comments = model.feed.comments
                    .filter { it.id !in deletedMessage }
                    .map {
                        commentUiStateConverter.toCommentUiState(
                            domain = it,
                            displayLeftLine = false,
                            isDisable = filterAuthor != null && filterAuthor != it.id,
                        )
                    }
                val stats = feedStatsUiStateConverter.toStatsUiState(
                    model.feed.stats, isEnable = true, isReply = false
                )
                val interactions = model.feed.interactions
                // Several interaction types collapse into a single "React" header
                val headerType = if (interactions.groupBy { it.actionType }.size > 1) {
                    InteractionType.React
                } else {
                    interactions.firstOrNull()?.actionType
                }
                // Example: Up by A and Up by B give one type, so the header uses count 2 and names
                // A and B; a missing second author becomes an empty name, and a null result from
                // headerText leaves no header at all.
                val interactionHeader = headerType?.let { type ->
                    type.headerText(
                        interactions.size,
                        getFeedInteractionHeaderUiModel.context,
                        interactions.firstOrNull()?.author?.name.orEmpty(),
                        interactions.getOrNull(1)?.author?.name.orEmpty()
                    )?.let { text ->
                        // Icon follows the declaration order of the interaction types
                        val icon = when (type.ordinal) {
                            0 -> R.drawable.ic_interaction_up
                            1 -> R.drawable.ic_interaction_down
                            2 -> R.drawable.ic_interacton_comment
                            else -> R.drawable.ic_interaction_react
                        }
                        FeedInteractionHeaderUIModel(icon, text)
                    }
                }
                val content = getFeedContentUiModel.toUiModel(model.feed, oddType)
                val dateRelativeTime = getFeedTime.formatUntil(h90.h_2(model.feed.date))

                val isDarkenItem = filterAuthor != null && filterAuthor != id
                // True only when at least one comment is loaded and the total exceeds one: one
                // loaded comment with commentsCount 3 shows it, commentsCount 1 does not.
                val displaySeeMore =
                    !(model.feed.comments.isEmpty() || model.feed.stats.commentsCount <= 1)
                // The game banner exists only when the feed carries a result.
                val banner = model.feed.result?.let {
                    bannerConverter.toUiState(it)
                }

                com.selmenix.features.feed.FeedListItem.FeedEntryItem(
                    feed = FeedUIModel(
                        uniqueId = feedId,
                        id = id,
                        date = dateRelativeTime,
                        author = owner,
                        stats = stats,
                        comments = comments,
                        interactionHeader = interactionHeader,
                        content = content,
                        disable = isDarkenItem,
                        displaySeeMore = displaySeeMore,
                        gameBanner = banner,
                    )
                )
            }

            is FeedModel.LoadSeparator -> com.selmenix.features.feed.FeedListItem.LoadSeparator(
                false
            )
        }
    }
}
