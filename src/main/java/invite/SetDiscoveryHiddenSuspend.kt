/*
 * Hides the dialog by setting the controller's visibility flag to false.
 */
package invite

import app.privacy.DialogController

class SetDiscoveryHiddenSuspend(
    private val holder: DialogController
) {

    suspend fun setDiscoveryHidden() {
        holder.dialogVisible.value = false
    }
}
