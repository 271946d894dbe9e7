/*
 * Passes a challenge id to onOpenChallengeDetails with the fixed second argument "PROFILE".
 */
package app.home

import app.profile.ChallengeAction

class OpenChallengeDetailsAction(
    private val onOpenChallengeDetails: (String, String) -> Unit,
) : ChallengeAction {
    override fun invoke(challengeID: String) {
        onOpenChallengeDetails(challengeID, "PROFILE")
    }
}
