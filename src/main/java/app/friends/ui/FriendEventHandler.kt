/*
 * Dispatches each ProfileEvent. The popup event emits on the shared FlowTrigger, and the
 * public-profile event passes its public id straight to the callback.
 */
package app.friends.ui

import app.animation.FlowTrigger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FriendEventHandler(
    private val scope: CoroutineScope,
    private val onPublicProfile: (String) -> Unit,
    private val flowTrigger: FlowTrigger,
) {

    operator fun invoke(event: ProfileEvent) {
        // The when covers both ProfileEvent subclasses, and a sealed subject makes it exhaustive.
        when (event) {
            ProfileEvent.DisplayValidatePopup -> {
                // invoke does not suspend, so emitUnit runs inside a coroutine launched on the
                // supplied scope.
                scope.launch { flowTrigger.emitUnit() }
            }

            is ProfileEvent.DisplayPublicProfile -> {
                onPublicProfile(event.publicId)
            }
        }
    }
}
