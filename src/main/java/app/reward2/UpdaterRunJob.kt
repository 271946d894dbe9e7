/*
 * Suspends until the given UserSyncer has finished syncing trophies.
 */
package app.reward2

import app.trophy.UserSyncer

private suspend fun runUpdaterJob(
    userRewardUpdater: UserSyncer
) {
    userRewardUpdater.syncTrophies()
}
