/*
 * No-argument callback that sends a PlayNewsVideoEvent carrying the model's id to the event
 * listener.
 */
package feed.ui

import activity.PlayNewsVideoEvent
import app.logging.EventListener
import feed.ui2.FeedUIModel

class EmitEventLambda(
    private val eventSink: EventListener,
    private val state: FeedUIModel,
) : Function0<Unit> {
    override fun invoke() {
        eventSink.onEvent(PlayNewsVideoEvent(state.id))
    }
}
