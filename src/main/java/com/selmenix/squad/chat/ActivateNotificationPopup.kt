/*
 * Shows a yes/no dialog asking the user to turn on notifications whenever the controller's flag is
 * true. Either button runs its callback and then sets the flag to false, so the dialog disappears
 * on the next recomposition.
 */
package com.selmenix.squad.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R
import dialog.AlertDialog
import kotlinx.coroutines.launch

@Composable
fun ActivateNotificationPopup(
    controller: ActivateNotificationPopupController,
    onConfirmClick: () -> Unit = { },
    onCancelClick: () -> Unit = { },
) {
    val state by controller.display.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    // Nothing is drawn while the flag is false, but the flow is still collected, so a later true
    // brings the dialog back.
    if (!state) return

    AlertDialog(
        title = stringResource(R.string.publicSquad_notification_popup_activate_title),
        message = stringResource(R.string.publicSquad_notification_popup_activate_message),
        positiveBtn = stringResource(com.selmenix.social.R.string.common_yes),
        positiveBtnCallBack = {
            coroutineScope.launch {
                // Confirm runs its callback inside the coroutine before hiding, while cancel runs
                // its callback right away and only hides inside the coroutine.
                onConfirmClick()
                controller.hide()
            }
        },
        negativeBtn = stringResource(com.selmenix.social.R.string.common_no),
        negativeBtnCallBack = {
            onCancelClick()
            coroutineScope.launch { controller.hide() }
        }
    )
}

@Composable
fun rememberActivateNotificationPopupController(): ActivateNotificationPopupController {
    // remember keeps one controller across recompositions, so the flag survives redraws.
    return remember { ActivateNotificationPopupController() }
}
