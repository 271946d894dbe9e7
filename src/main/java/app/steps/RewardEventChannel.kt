package app.steps

import app.log.AppLog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * [sendEvent] -- sent events are shared through [publicEvents].
 * Handling of event logic is the responsibility of each [RewardEventChannel]
 * Launched from [RewardEventCoordinator]
 */
abstract class RewardEventChannel {

    /**
     * With no replay or buffer, emit suspends until every subscriber takes the event. With no
     * subscriber, the event is dropped.
     */
    private val eventFlow: MutableSharedFlow<StepEvent> = MutableSharedFlow()

    val publicEvents: MutableSharedFlow<StepEvent> = eventFlow

    /** Handles the step; the step is over when [continuation] is resumed. */
    abstract suspend fun handleEvents(
        continuation: Continuation<Unit>,
        events: MutableSharedFlow<RewardEvent>,
    )

    suspend fun sendEvent(event: StepEvent) {
        AppLog.t("sendEvent $event")
        eventFlow.emit(event)
    }
}
