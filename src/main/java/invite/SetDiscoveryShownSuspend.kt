/*
 * Shows the dialog by setting the controller's visibility flag to true.
 */
package invite

import app.privacy.DialogController

class SetDiscoveryShownSuspend(
    private val holder: DialogController
) {

    suspend fun setDiscoveryShown() {
        holder.dialogVisible.value = true
    }
}
