/*
 * Passes squad detail events to collectors through a shared flow with no replay and no buffer, so
 * an event sent while nothing collects is dropped.
 */
package com.selmenix.squad.detail

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SquadDetailEventManager {

    private val _events: MutableSharedFlow<SquadDetailEvents> = MutableSharedFlow()
    val events: SharedFlow<SquadDetailEvents> = _events

    suspend fun sendEvents(newEvent: SquadDetailEvents) {
        _events.emit(newEvent)
    }
}
