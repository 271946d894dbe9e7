/*
 * One-shot event sent when the invitation flow finishes, carrying the squad id.
 */
package com.selmenix.squad.ui.create

sealed class SquadInvitationUiEffects {
    data class SquadCompleted(val squadId: String) : SquadInvitationUiEffects()
}
