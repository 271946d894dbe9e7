/*
 * Shows a confirmation dialog whenever the controller holds a non-null message, and renders
 * nothing otherwise. Each button launches a coroutine in the composition's scope. Confirm passes
 * the message to onConfirm and then clears it, while cancel and the trailing callback only clear
 * it. Clearing the StateFlow triggers recomposition, which drops the dialog.
 */
package app.privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import dialog.AlertDialog
import com.selmenix.social.R
import kotlinx.coroutines.launch

@Composable
fun InvitationDialog(
    controller: FriendsDialogController,
    onConfirm: (String) -> Unit = IgnoreText
) {
    val scope = rememberCoroutineScope()

    // The state of the dialog.
    val message = controller.messageState.collectAsState().value

    // Show it only if message not null.
    if (message != null) {

        AlertDialog(
            title = stringResource(R.string.common_confirm),
            message = stringResource(R.string.invitation_cancel_title),
            positiveBtn = stringResource(R.string.common_yes),
            positiveBtnCallBack = {
                scope.launch {
                    // The text sent is the message read in the composition that built this
                    // callback.
                    SendTextAndClear(onConfirm, message, controller)
                }
            },
            negativeBtn = stringResource(R.string.common_cancel),
            negativeBtnCallBack = {
                scope.launch {
                   ClearMessageOnCancel(controller)
                }
            },
            {
                scope.launch {
                    ClearMessageOnDismiss(controller)
                }
            }
        )
    }
}

@Composable
fun rememberFriendsController(): FriendsDialogController {
    // remember keeps one controller across recompositions, so the shown message survives them.
    return remember { FriendsDialogController() }
}
