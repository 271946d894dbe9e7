/*
 * Bundles a source id with its VoteSource into one data class compared by value.
 */
package app.feed.votes

import app.feed.VoteSource

data class FeedVotesNavArgs(
    val sourceId: String,
    val source: VoteSource
)
