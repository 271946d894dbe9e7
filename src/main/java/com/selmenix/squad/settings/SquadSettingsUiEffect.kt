/*
 * One-off effects for the settings UI: leaving succeeded, or confirm leaving a given squad.
 */
package com.selmenix.squad.settings

sealed class SquadSettingsUiEffect {
    object LeaveSquadSuccess : SquadSettingsUiEffect()
    data class showLeaveSquadDialog(val squadId: String) : SquadSettingsUiEffect()
}
