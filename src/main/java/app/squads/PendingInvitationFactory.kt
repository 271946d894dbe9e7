/*
 * Mapping function that ignores the invitation passed in and always builds a fresh one from the
 * stored squad id and email. It can be used where a lambda that replaces an item is expected.
 */
package app.squads

import app.squad.InvitationStatus
import app.squad.SquadSendInvitationModel

class PendingInvitationFactory(val squadId: String, val email: String) :
    (SquadSendInvitationModel) -> SquadSendInvitationModel {
    override fun invoke(it: SquadSendInvitationModel): SquadSendInvitationModel {
        return SquadSendInvitationModel(
            squadId,
            email
        )
    }
}
