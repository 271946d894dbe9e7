/*
 * Shows a contacts-access confirmation dialog while the controller's dialogVisible flow is true,
 * collecting that flow as Compose state so each change recomposes it. Confirming launches a
 * coroutine that runs onPermissionGranted first and only then sets dialogVisible to false, so the
 * dialog hides after the callback returns. The later button and the third action both call
 * onPermissionDenied.
 */
package app.privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R
import dialog.AlertDialog as ConfirmationDialog
import kotlinx.coroutines.launch

@Composable
fun ContactsPermissionDialog(
    controller: DialogController,
    onPermissionGranted: () -> Unit = {},
    onPermissionDenied: () -> Unit = {}
) {
    val isVisible = controller.dialogVisible.collectAsState()

    val scope = rememberCoroutineScope()

    if (isVisible.value) {
        ConfirmationDialog(
            stringResource(com.selmenix.social.R.string.common_confirm),
            stringResource(R.string.privacy_contacts_body),
            stringResource(R.string.privacy_contacts_yes),
            {
                scope.launch {
                    onPermissionGranted()
                    controller.dialogVisible.value = false
                }
            },
            stringResource(R.string.privacy_contacts_later),
            {
                onPermissionDenied()
            },
            {
                onPermissionDenied()
            }
        )
    }
}
