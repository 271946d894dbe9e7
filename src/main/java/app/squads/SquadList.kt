/*
 * Flattens both lists into one: own squads first, then each public entry's squad.
 */
package app.squads

import squad3.SquadModel

fun AllSquadModel.toSquadList():List<SquadModel>{
    return squads + publicSquads.map { it.squad }
}
