/*
 * Returns a copy of the feed screen state whose load separator is rebuilt with markVoted. The
 * matcher selects only separators, so the else branch keeps other items as they are.
 */
package com.selmenix.features.feed

import feed.ui.FeedScreenUiState
import app.ui4.replaceFirstMatch

class FeedStateItemsUpdater(
    private val markVoted: Boolean
) {

    fun update(state: FeedScreenUiState): FeedScreenUiState {
        return state.copy(
            feeds = state.feeds.replaceFirstMatch(
                transform = { feed ->
                    when (feed) {
                        is FeedListItem.LoadSeparator -> FeedListItem.LoadSeparator(markVoted)
                        else -> feed
                    }
                },
                matcher = { feed -> feed is FeedListItem.LoadSeparator },
            )
        )
    }
}
