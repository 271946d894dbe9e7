/*
 * Challenge UI actions: show a sign-in brand dialog from its state, open a challenge with optional
 * id, or hide the dialog.
 */
package app.challenge2

import app.partnership.PartnershipDialogState

sealed class ChallengeAction{
    data class DisplaySignInBrandChallenge(val state : PartnershipDialogState) : ChallengeAction()
    data class GoToChallenge(val id : String? = null) : ChallengeAction()
    data object HideChallengeDialog : ChallengeAction()
}
