/*
 * Replaces the coordinator's pending job with one that runs each launcher in order, then clears
 * the active job.
 */
package app.steps

import app.log.AppLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ForegroundWatcher(private val scheduler: RewardEventCoordinator) {
    suspend operator fun invoke(foreground: Boolean, unit: Unit) {
        scheduler.pendingJob?.cancel()
        scheduler.pendingJob = scheduler.scope.launch {
            AppLog.forest.verbose("on Foreground")
            scheduler.launchers.forEach {
                scheduler.runLauncher(it)
                // Pauses 300 ms after every launcher, the last included.
                delay(300)
            }
            scheduler.clearActiveJob()
        }
    }
}
