/*
 * Pairs a feed model with its list position, serving as mapIndexed's transform.
 */
package app.feed.ui4

import feed.FeedListItem as FeedModel

object IndexedFeedModelFunction : (Int, FeedModel) -> FeedModelIndex {
    override operator fun invoke(index: Int, feedModel: FeedModel): FeedModelIndex =
        FeedModelIndex(index = index, model = feedModel)
}
