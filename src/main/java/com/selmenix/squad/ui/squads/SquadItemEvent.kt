/*
 * Actions a squad row can report through its onEvent callback.
 */
package com.selmenix.squad.ui.squads

enum class SquadItemEvent {
    Join,
    Ban,
    GoToDetails,
}
