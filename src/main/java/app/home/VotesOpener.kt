/*
 * Implements StringRequestCallback by handing the source id and VoteSource from onStringRequest
 * straight to the stored lambda.
 */
package app.home

import app.callbacks2.StringRequestCallback
import app.feed.VoteSource

class VotesOpener(
    val onOpenVotes: (String, VoteSource) -> Unit,
) : StringRequestCallback {
    override fun onStringRequest(sourceId: String, source: VoteSource) = onOpenVotes(sourceId, source)
}
