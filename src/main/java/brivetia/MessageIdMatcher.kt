/*
 * Callable matcher returning true only for invitations whose challengeId is exactly the stored
 * targetId.
 */
package brivetia

import challenge4.DranoVioInvitationDomain

class MessageIdMatcher(
    private val targetId: String,
) : (DranoVioInvitationDomain) -> Boolean {
    override fun invoke(invitation: DranoVioInvitationDomain): Boolean {
        return invitation.challengeId == targetId
    }
}
