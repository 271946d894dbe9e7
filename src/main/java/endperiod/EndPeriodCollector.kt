/*
 * Links a flow to a suspended caller. Each emitted value is cast to RewardEvent. A
 * reward-displayed or end-period-finished event resumes the given continuation, and other events
 * are ignored.
 */
package endperiod

import app.steps.RewardDisplayedEvent
import app.steps.RewardEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector

class EndPeriodCollector<T>(private val continuation: Continuation<Unit>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value as RewardEvent) {
            RewardDisplayedEvent -> {
                continuation.resume(Unit)
            }
            EndPeriodEvent.EndPeriodFinished -> {
                continuation.resume(Unit)
            }
            else -> {}
        }
    }
}
