/*
 * Exposes a no-argument lambda as an OpenPrivateProfileAction that runs it when invoked.
 */
package app.home

import app.callbacks2.OpenPrivateProfileAction

class PrivateProfileOpener(
    val onOpenPrivateProfile: () -> Unit,
) : OpenPrivateProfileAction {
    override operator fun invoke() = onOpenPrivateProfile()
}
