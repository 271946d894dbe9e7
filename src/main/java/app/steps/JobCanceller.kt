/*
 * Cancels and drops the coordinator's pending job, then clears its active job.
 */
package app.steps

internal class JobCanceller(private val scheduler: RewardEventCoordinator) {
    suspend operator fun invoke(unit: Unit) {
        scheduler.pendingJob?.cancel()
        scheduler.pendingJob = null
        scheduler.clearActiveJob()
    }
}
