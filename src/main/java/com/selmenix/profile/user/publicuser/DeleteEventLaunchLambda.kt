/*
 * A no-argument callback that launches a coroutine on the given scope to emit the card pack delete
 * event, without waiting for it.
 */
package com.selmenix.profile.user.publicuser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteEventLaunchLambda(
    private val scope: CoroutineScope,
) : Function0<Unit> {

    override fun invoke(): Unit {
        scope.launch {
            ActivityComponent.eventEmitter.emitEvent(
                ActivityComponent.CardPackAsset.OnDelete,
            )
        }
    }
}
