/*
 * Implements DismissAction by calling onOpenPrivateProfile, adding no arguments or logic.
 */
package app.home

import callbacks.DismissAction

class PrivateProfileAction(
    private val onOpenPrivateProfile: () -> Unit,
) : DismissAction {

    override fun invoke() {
        onOpenPrivateProfile()
    }
}
