/*
 * UI effects a view model can send; one variant opens a challenge's detail.
 */
package challenges.dranovio.ui

sealed class ChallengeAction {
    data class ShowChallengeDetail(val challengeId: String) : ChallengeAction()
}
