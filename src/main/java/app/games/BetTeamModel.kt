/*
 * Holds one side of a bet row: optional formatted odd, display name and editable state.
 */
package app.games

import app.betting.ui.TeamEditableState

data class BetTeamModel(
    val odd: String?,
    val name: String,
    val teamUiType: TeamEditableState
) {
    override fun toString(): String =
        "NewPublicGameTeamModel(odd=$odd, name=$name, teamUiType=$teamUiType)"
}
