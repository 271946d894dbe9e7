/*
 * Pushes the dialog state carried by a sign-in brand challenge action into the controller's
 * stateFlow.
 */
package app.games.ui

import app.challenge2.ChallengeAction
import app.partnership.ChallengeEvent
import app.partnership.PartnershipDialogState
import app.ui.statecontroller.FlowController

suspend fun GameItemStateUpdater(
    stateHolder: FlowController<PartnershipDialogState, ChallengeEvent>,
    event: ChallengeAction
) {
    // Only DisplaySignInBrandChallenge is accepted; any other ChallengeAction throws ClassCastException
    // here.
    val state = (event as ChallengeAction.DisplaySignInBrandChallenge).state
    // The new state replaces any previous value.
    stateHolder.stateFlow.value = state
}
