/*
 * Holds a FeedListMapper so callers can reach it through one reference.
 */
package app.feed4

import app.feed.ui4.FeedListMapper

internal class FeedUiModelHolder(
    val getFeedUiModel: FeedListMapper,
)
