/*
 * Sends a mutation that adds and removes notification stop values, and returns the stops the
 * server reports back as known NotificationType entries.
 */
package app.settings.notifications

import api.GraphQlClient
import app.graphql.StopSquadNotificationsAndroidMutation
import i9.d0_2 as Optional

class NotificationSettingsUpdater(
    private val remoteRepository: GraphQlClient
) {
    suspend fun updateSettings(
        addNotificationStop: List<String>?,
        removeNotificationStop: List<String>?
    ): Result<List<NotificationType>> {
        // A null list becomes absent, so that field is left out of the mutation; an empty list is
        // still sent as present.
        val mutation = StopSquadNotificationsAndroidMutation(
            add = addNotificationStop?.let { Optional.present(it) } ?: Optional.absent(),
            remove = removeNotificationStop?.let { Optional.present(it) } ?: Optional.absent()
        )
        val queryResult = remoteRepository.fetchQuery(mutation)
        // A failed request is returned with its own exception, and the response is not read.
        if (queryResult.isFailure) {
            return Result.failure(queryResult.exceptionOrNull()!!)
        }
        // Values with no matching NotificationType.value are dropped, and a null stop list gives
        // an empty success, not a failure.
        return try {
            val notificationTypes = queryResult.getOrThrow().userNotificationStop?.mapNotNull { type ->
                NotificationType.values().firstOrNull { it.value == type }
            } ?: emptyList()
            Result.success(notificationTypes)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
