/*
 * Exposes one shared flow of untyped values, without replay, under two names.
 */
package app.game

import kotlinx.coroutines.flow.MutableSharedFlow

class EventFlowHolder {

    val events = MutableSharedFlow<Any>()

    val eventsFlow: MutableSharedFlow<Any>
        get() = events
}
