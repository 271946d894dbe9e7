/*
 * Clears the controller's dialog state by writing null into its stateFlow.
 */
package app.games.ui

import app.partnership.ChallengeEvent
import app.partnership.PartnershipDialogState
import app.ui.statecontroller.FlowController

suspend fun GameItemStateClearer(stateHolder: FlowController<PartnershipDialogState, ChallengeEvent>) {
    stateHolder.stateFlow.value = null
}
