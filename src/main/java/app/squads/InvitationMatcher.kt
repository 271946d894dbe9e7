/*
 * Predicate that matches an invitation only when both its squad id and receiver id equal the
 * stored values.
 */
package app.squads

import app.squad.SquadSendInvitationModel

class InvitationMatcher(val squadId: String,val email : String) : (SquadSendInvitationModel)->Boolean {
    override fun invoke(invitation: SquadSendInvitationModel): Boolean {
        // The receiver id is compared against the stored email value.
        return invitation.squadPublicId == squadId
                && invitation.receiverPublicId == email
    }
}
