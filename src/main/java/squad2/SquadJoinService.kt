/*
 * Joins a squad through the API client, updates local squad state and logs a join analytics event
 * with the outcome. isInviteSquad picks the path: null fetches details and reloads the home
 * squads, true fetches the user's squad record and stores it, and false fetches details and stores
 * that squad. The user's squad count is read before the request, so a success for a user with no
 * squads also sends a separate tracking event.
 */
package squad2

import account.sync.AppsFlyerTracker
import account.sync.UserSync
import app.logging.Analytics
import app.squad2.SquadRepository
import app.squads.SquadsRepository
import app.util.orFalse
import squad3.SquadModel

class SquadJoinService(
    private val squadApiClient: SquadRepository,
    private val squadManager: SquadsRepository,
    private val userManager: UserSync,
    private val appsFlyerTrackingManager: AppsFlyerTracker,
) {
    suspend fun joinSquad(
        squadId: String,
        isInviteSquad: Boolean?,
        trackingMethod: String,
    ): Result<Unit> {
        // Captured before the join request, so zero here means this would be the user's first
        // squad.
        val numberSquadsJoined = userManager.getUser().squads.size

        val result = when {
            isInviteSquad == null -> {
                val result = squadApiClient.getSquadDetails(squadPublicId = squadId)
                // Runs even when the fetch failed, so the home list is reloaded whatever the
                // result.
                squadManager.fetchHomeSquads()
                trackJoinSquad(
                    method = trackingMethod,
                    success = result.isSuccess,
                    squad = result.getOrNull(),
                )
                // Drops the payload so that every branch yields Result<Unit> while keeping any
                // failure.
                result.map {}
            }

            isInviteSquad -> {
                val result = squadApiClient.getUserPublicSquad(squadPublicId = squadId)
                result.getOrNull()?.let { squadManager.updateUserSquad(it) }
                trackJoinSquad(
                    method = trackingMethod,
                    success = result.isSuccess,
                    squad = result.getOrNull()?.squad,
                )
                result.map {}
            }

            else -> {
                val result = squadApiClient.getSquadDetails(squadPublicId = squadId)
                result.getOrNull()?.let { squadManager.updateSquad(it) }
                trackJoinSquad(
                    method = trackingMethod,
                    success = result.isSuccess,
                    squad = result.getOrNull(),
                )
                result.map {}
            }
        }

        if (result.isSuccess && numberSquadsJoined == 0) {
            appsFlyerTrackingManager.trackEvent("first squad joined")
        }

        return result
    }

    private fun trackJoinSquad(
        method: String,
        success: Boolean,
        squad: SquadModel?,
    ) {
        // A failed call logs an empty id and false for is public squad.
        Analytics.Tracker.logEvent(
            eventName = "join squad",
            eventProperties = mapOf(
                "method" to method,
                "success" to success,
                "id" to (squad?.publicId ?: ""),
                "is public squad" to squad?.isPublic.orFalse(),
            ),
        )
    }
}
