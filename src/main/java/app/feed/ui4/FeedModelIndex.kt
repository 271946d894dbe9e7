/*
 * Holds a feed list item together with an integer index.
 */
package app.feed.ui4

import feed.FeedListItem as FeedModel

data class FeedModelIndex(
    val model: FeedModel,
    val index: Int,
)
