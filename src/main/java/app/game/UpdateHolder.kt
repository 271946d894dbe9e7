/*
 * Exposes a shared flow of untyped updates, reachable as updates or updatesFlow.
 */
package app.game

import kotlinx.coroutines.flow.MutableSharedFlow

class UpdateHolder {

    val updates = MutableSharedFlow<Any>()

    val updatesFlow: MutableSharedFlow<Any>
        get() = updates
}
