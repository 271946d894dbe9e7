/*
 * Resumes a suspended caller when a closing event arrives on the input flow. Each value is cast to
 * RewardEvent and logged, and DefaultLeagueDivisionListener or RewardDisplayedEvent resumes the
 * caller once.
 */
package app.competition.ui

import app.log.AppLog
import app.steps.RewardDisplayedEvent
import app.steps.RewardEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector

class InputEventCollector<T>(private val scope: Continuation<Unit>) :
    FlowCollector<T> {

    private var resumed = false

    override suspend fun emit(it: T) {
        val event = it as RewardEvent
        AppLog.forest.d("inputEventFlow collect $event")

        // Later events are only logged, since resuming a continuation twice throws.
        if (resumed) return
        when (event) {
            DefaultLeagueDivisionListener -> {
                resumed = true
                scope.resume(Unit)
                return
            }

            RewardDisplayedEvent -> {
                resumed = true
                scope.resume(Unit)
                return
            }

            else -> {
            }
        }
    }

}
