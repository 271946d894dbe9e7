/*
 * Closed set of two variants: an integer notification count or a registration type.
 */
package com.selmenix.squad.ui.squads

sealed class SquadEndContentState {
    data class NotifCount(val count: Int) : SquadEndContentState()
    data class Registration(val registrationType: SquadRegistrationType) : SquadEndContentState()
}
