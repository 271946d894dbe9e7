/*
 * Holds the notification screen's toggle values, all defaulting to true.
 */
package com.selmenix.squad.settings.notifications

data class SquadNotificationsUiState(
    val activityEnable: Boolean = true,
    val chatEnable: Boolean = true,
    val displayActivityToggle: Boolean = true
)
