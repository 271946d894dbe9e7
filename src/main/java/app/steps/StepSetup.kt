/*
 * Runs one step: swaps in an active job that copies the step's events into pendingState and has
 * the step handle coordinator events, suspending the caller until the step resumes.
 */
package app.steps

import app.log.AppLog
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StepSetup(
    private val step: RewardEventChannel,
    private val scheduler: RewardEventCoordinator
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        AppLog.forest.verbose("setupNextStep:$step suspendCoroutine")
        // Suspends until the step resumes the continuation handed to handleEvents.
        suspendCoroutine { continuation ->
            scheduler.activeJob?.cancel()
            scheduler.activeJob = scope.launch {
                // Launched as a child so forwarding runs alongside handleEvents.
                launch {
                    step.publicEvents.collect {
                        AppLog.forest.verbose("step:$step ON EVENT $it")
                        scheduler.pendingState.value = it
                    }
                }
                step.handleEvents(continuation, scheduler.events)
            }
        }
        // Reached only after the step resumes the continuation.
        scheduler.clearActiveJob()
    }
}
