/*
 * Turns a votes UI state into a lazy-list builder: calling it with a LazyListScope adds one item
 * per vote, all under one content type.
 */
package app.feed.votes

import androidx.compose.foundation.lazy.LazyListScope
import app.feed3.FeedVotesUi

internal class VotesListContent(
    private val state: FeedVotesUi,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            val votes = state.votes
            items(
                count = votes.size,
                contentType = { "vote" },
                itemContent = votesPagerItemContent(votes, state),
            )
        }
    }
}
