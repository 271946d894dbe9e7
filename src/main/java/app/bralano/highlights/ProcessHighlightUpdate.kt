/*
 * Passes the event and state of a StateUpdateEvent to the capture controller; the cast throws for
 * any other source.
 */
package app.bralano.highlights

import app.capture.CaptureController
import app.highlights.HighlightsUi

class ProcessHighlightUpdate(
    private val source: AssetAvatarAdapter,
    private val stateCollector: CaptureController<HighlightsUi>
) {
    suspend operator fun invoke() {
        val update = source as StateUpdateEvent
        stateCollector.capture(update.event, update.state)
    }
}
