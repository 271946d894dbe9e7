/*
 * Decides, for one bucket of indexed items sharing a detail key, whether to collapse it or emit it
 * whole. A collapsed bucket becomes its highest-scoring item plus a "see more" separator;
 * otherwise every item is mapped on its own. Either way the result is (position, UI row) pairs,
 * which the caller re-sorts.
 */
package app.feed.ui4

import com.selmenix.squad.R
import feed.FeedListItem as FeedModel
import odds.OddFormat

class GroupEntryMapper(
    private val groupedIds: List<String>,
    private val mapper: FeedListMapper,
    private val oddType: OddFormat,
    private val deletedMessageIds: List<String>,
    private val filterAuthor: String?
) : (Map.Entry<String?, List<FeedModelIndex>>) -> List<Pair<Int, com.selmenix.features.feed.FeedListItem>>? {
    override operator fun invoke(entry: Map.Entry<String?, List<FeedModelIndex>>):
            List<Pair<Int, com.selmenix.features.feed.FeedListItem>>? {
        val key = entry.key
        // Collapsing needs a non-null key that is absent from groupedIds and at least two items; a
        // single-item bucket, or one whose key is in groupedIds, is emitted in full.
        return if (key != null && key !in groupedIds && entry.value.size > 1) {
            entry.value
                .sortedWith(FeedModelOrderComparator())
                .firstOrNull()
                ?.let {
                    val feed = (it.model as? FeedModel.FeedItem)
                        ?: return@let null
                    listOf(
                        it.index to mapper.toUiModel(feed, oddType, deletedMessageIds, filterAuthor),
                        it.index + 1 to com.selmenix.features.feed.FeedListItem.FeedGroupSeparator(
                            title = mapper.context.resources.getQuantityString(
                                // Ordinals 1 and 2 select the win and loose wording
                                when (feed.feed.content.activityType?.ordinal) {
                                    1 -> R.plurals.feed_grouped_see_more_win
                                    2 -> R.plurals.feed_grouped_see_more_loose
                                    else -> R.plurals.feed_grouped_see_more
                                },
                                entry.value.size - 1, entry.value.size - 1
                            ),
                            groupId = key
                        )
                    )
                }
        } else {
            // Items whose feedId is in deletedMessageIds are skipped; each surviving row keeps its
            // original position.
            entry.value.filterNot {
                it.model.feedId in deletedMessageIds
            }.map {
                it.index to mapper.toUiModel(
                    model = it.model,
                    oddType = oddType,
                    deletedMessage = deletedMessageIds,
                    filterAuthor = filterAuthor
                )
            }
        }
    }
}
