package app.squads

import app.squad.SquadSendInvitationModel

class InvitationMatcher(val squadId: String,val email : String) : (SquadSendInvitationModel)->Boolean {
    override fun invoke(it: SquadSendInvitationModel): Boolean {
        // The stored email is compared with receiverPublicId, and both fields must match exactly.
        return it.squadPublicId == squadId
                && it.receiverPublicId == email
    }
}
