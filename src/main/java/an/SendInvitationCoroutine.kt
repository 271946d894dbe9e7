/*
 * Sends or toggles an invitation for one row and picks the path by source type. A phone contact
 * gets an SMS effect that carries a challenge link and is then recorded as invited. An app user is
 * invited, or an existing invitation is cancelled. Failures are reported rather than thrown, and
 * the selected id is cleared once the branch finishes. Metadata that is not a contact item sets no
 * id and sends nothing.
 */
package an

import app.friends.ui2.InviteItemState
import app.logging.reportThrowable
import app.media.InviteLinkSharer
import app.media.ShareTarget
import app.requests.RequestSourceType
import app.requests.SendDranoVioInvitationRequest
import challenge4.SelmenixType
import com.selmenix.featues.dranovio.core.ui.common.invitations.DranoVioInvitationsViewModel

internal suspend fun DranoVioInvitationsViewModel.sendInvitationCoroutine(
    inviteState: InviteItemState.InviteItemMetadata,
    sourceType: SelmenixType,
) {

    // Marks the item as being processed until the invitation call completes
    selectedIds.value = (inviteState as? ContactItemMetadata)?.id

    (inviteState as? ContactItemMetadata)?.id?.let { id ->
        when (sourceType) {
            SelmenixType.CONTACT -> {
                val contact = contactsManager.contacts.value.find { it.id == id }
                val number = contact?.phoneNumber

                // The code needs both a stored contact and a phone number; without either, it
                // reports the failure and sends nothing.
                if (contact != null && number != null) {
                    // With no challenge id there is no link, so no SMS is sent and the invitation
                    // is not recorded.
                    val link = invitationsManager.challengeId?.let {
                        InviteLinkSharer.buildInviteLink(
                            paramId = it,
                            invitType = ShareTarget.PRIVATE_CHALLENGE
                        )
                    }

                    if (link != null) {
                        sendEffect(UiEffect.SendSMS(link, number))
                        invitationsManager.addInvitation(id)
                        trackingService.trackEvent(
                            SendDranoVioInvitationRequest(RequestSourceType.CONTACT)
                        )
                    } else {
                        reportThrowable(InvitationException("Can't send sms invitation because link is null"))
                    }
                } else {
                    reportThrowable(InvitationException("Can't send sms invitation because contact not found"))
                }
            }

            SelmenixType.SELMENIX, SelmenixType.GLOBAL_SEARCH, SelmenixType.CONTACT_SELMENIX -> {
                val isInvited = invitationsManager.invitationsFlow.value.contains(id)
                // Works as a toggle: tapping an id that is already invited cancels the invitation.
                // Only the SELMENIX source is tracked under its own type; the other two sources
                // are tracked as contact.
                if (!isInvited) {
                    invitationsManager.sendInvitation(id)
                    trackingService.trackEvent(
                        SendDranoVioInvitationRequest(
                            requestSource = if (sourceType == SelmenixType.SELMENIX) RequestSourceType.SELMENIX else RequestSourceType.CONTACT
                        )
                    )
                } else {
                    invitationsManager.cancelInvitation(id)
                }
            }
        }
    }
    selectedIds.value = null
}
