/*
 * Adapts a two-string lambda to PairAction, forwarding the challenge id and the origin unchanged
 * and in that order.
 */
package app.home

import callbacks2.PairAction

class ChallengeDetailsOpener(
    val onOpenChallengeDetails: (String, String) -> Unit,
) : PairAction {
    override fun invoke(challengeId: String, origin: String) =
        onOpenChallengeDetails(challengeId, origin)
}
