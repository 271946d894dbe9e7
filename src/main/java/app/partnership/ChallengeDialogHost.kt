/*
 * Ties a FlowController to a Compose Dialog: the dialog is shown whenever the controller's state
 * is non-null and its content sends events through the same controller.
 */
package app.partnership

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.Dialog
import app.challenge2.ChallengeAction
import app.games.ui.GameItemStateClearer
import app.games.ui.GameItemStateUpdater
import app.ui.statecontroller.ControllerContext
import app.ui.statecontroller.FlowController
import kotlinx.coroutines.flow.Flow

/**
 * A game card's partnership challenge dialog: shown while the controller holds a state, its
 * buttons' events come out of [results].
 */
class ChallengeDialogHost(val controller: FlowController<PartnershipDialogState, ChallengeEvent>) {
    val results: Flow<ChallengeEvent> get() = controller.eventFlow

    suspend fun show(action: ChallengeAction) = GameItemStateUpdater(controller, action)

    suspend fun dismiss() = GameItemStateClearer(controller)
}

@Suppress("UNCHECKED_CAST")
@Composable
fun rememberChallengeDialogHost(): ChallengeDialogHost {
    // Remembered, so the controller and its state survive recomposition.
    val host = remember { ChallengeDialogHost(FlowController()) }
    val scope = rememberCoroutineScope()
    val state by host.controller.stateFlow.collectAsState()
    // Dismissing by back press or an outside tap sets the state to null directly, which removes
    // the dialog.
    state?.let { dialogState ->
        Dialog(onDismissRequest = { host.controller.stateFlow.value = null }) {
            // Casts the controller to an Any state type for ControllerContext; the cast is
            // unchecked, which is why that warning is suppressed. The context hands out the
            // remembered scope.
            val context = ControllerContext(host.controller as FlowController<Any, ChallengeEvent>) { scope }
            DialogComposables.dialogContentLambda(context, dialogState)
        }
    }
    return host
}
