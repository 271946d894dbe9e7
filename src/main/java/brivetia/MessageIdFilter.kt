/*
 * Function-typed predicate, usable with filter, that is true when an invitation's challengeId
 * equals targetId.
 */
package brivetia

import challenge4.DranoVioInvitationDomain

class MessageIdFilter(
    private val targetId: String,
) : (DranoVioInvitationDomain) -> Boolean {
    override fun invoke(invitation: DranoVioInvitationDomain): Boolean {
        return invitation.challengeId == targetId
    }
}
