/*
 * Mapping function that ignores its input and always returns the stored member.
 */
package app.squads

import squad3.HomeSquadModel

class SquadMemberSelector(val member : HomeSquadModel) : (HomeSquadModel)->HomeSquadModel {
    override fun invoke(it: HomeSquadModel): HomeSquadModel = member
}
