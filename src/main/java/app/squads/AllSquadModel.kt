/*
 * Holds a user's own squads and public squads, both defaulting to empty.
 */
package app.squads

import app.squad.model.UserPublicSquad
import squad3.SquadModel

data class AllSquadModel(
    val squads : List<SquadModel> = emptyList(),
    val publicSquads : List<UserPublicSquad> = emptyList(),
)
