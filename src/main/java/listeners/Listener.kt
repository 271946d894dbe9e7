/*
 * Callback interface with one method, which takes a RecapEvent.
 */
package listeners

import recap3.RecapEvent

/**
 * Receives [RecapEvent]s.
 */
interface Listener {
    fun onEvent(event: RecapEvent)
}
