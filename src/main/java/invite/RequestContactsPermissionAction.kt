/*
 * Click callback that asks the system for the READ_CONTACTS permission through a launcher that
 * returns a Boolean grant result.
 */
package invite

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher

class RequestContactsPermissionAction(
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) : () -> Unit {
    override fun invoke() {
        permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }
}
