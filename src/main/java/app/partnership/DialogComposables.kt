/*
 * Exposes DialogContent as a composable lambda with a ControllerContext receiver. The receiver is
 * passed on as the controller, and the lambda's argument is passed on as the dialog state.
 */
package app.partnership

import androidx.compose.runtime.Composable
import app.ui.statecontroller.ControllerContext

object DialogComposables {
    val dialogContentLambda : @Composable
    ControllerContext<ChallengeEvent>.(state: PartnershipDialogState) -> Unit =
        {
            DialogContent(
                controller = this,
                state = it
            )
        }
}
