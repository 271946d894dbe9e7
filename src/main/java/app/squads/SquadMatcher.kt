/*
 * Predicate that matches home squad entries sharing the given squad's public id.
 */
package app.squads

import squad3.HomeSquadModel
import squad3.SquadModel

class SquadMatcher(val squad : SquadModel) : (HomeSquadModel)->Boolean {
    override fun invoke(other: HomeSquadModel): Boolean {
        return other.publicId == squad.publicId
    }
}
