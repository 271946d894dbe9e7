/*
 * Callback receiving a post id and a VoteSource for it.
 */
package app.navigation.callbacks

import app.feed.VoteSource

fun interface FeedVoteCallback {
    operator fun invoke(postId: String, vote: VoteSource)
}
