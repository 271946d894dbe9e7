/*
 * Turns friend, phone-contact and app-contact models into invitation list rows, and sorts those
 * rows by name. Each mapper picks the row type in the same order: a non-blank pending id comes
 * first, then whether the id is in the invited set, and otherwise the row is not added. The row's
 * metadata keeps the source id, so later click callbacks can find the person again.
 */
package an

import app.contacts.ContactModel
import app.contacts.SelmenixContactModel
import app.friends.ui2.InviteItemState
import app.friends.ui2.InvitationType
import app.invitation.model.DranoVioInvitationItemUi
import app.invitation.model.ProfileImage
import challenge4.CreateChallengeSelmenixFriend

/**
 * Returns a sorted copy ordered by display name and leaves the receiver list in its original
 * order.
 */
fun ArrayList<DranoVioInvitationItemUi>.sortByName(): List<DranoVioInvitationItemUi> =
    this.sortedWith(ItemComparator())

fun CreateChallengeSelmenixFriend.toContactItem(
    invitationsIds: Set<String>,
    pendingId: String?,
): DranoVioInvitationItemUi {

    val genericFields = InviteItemState(
        name = selmenixName,
        subtitle = contactName,
        shouldShowContactLogo = !contactName.isNullOrEmpty(),
        type = when {
            // Pending is checked first, so an item that has both a pending id and an invited id
            // shows as pending.
            !pendingId.isNullOrBlank() -> InvitationType.Pending
            invitationsIds.contains(publicId) -> InvitationType.Invited
            else -> InvitationType.NotAdded
        },
        metadata = ContactItemMetadata(publicId)
    )

    return DranoVioInvitationItemUi(
        image = ProfileImage.UrlImage(avatarUrl),
        genericFields = genericFields
    )
}

fun ContactModel.toMemberItem(
    invitationsIds: Set<String>,
    pendingId: String?,
): DranoVioInvitationItemUi {
    val genericFields = InviteItemState(
        name = name,
        type = when {
            !pendingId.isNullOrBlank() -> InvitationType.Pending
            invitationsIds.contains(id) -> InvitationType.Invited
            else -> InvitationType.NotAdded
        },
        metadata = ContactItemMetadata(id),
        subtitle = null,
        shouldShowContactLogo = false,
    )

    val avatarUrl = photoUri

    val image = if (avatarUrl != null) {
        ProfileImage.CachedUrlImage(avatarUrl)
    } else {
        ProfileImage.InitialsImage(
            runCatching {
                val words = name.split(" ")
                val firstInitial = if (words.isNotEmpty()) words[0].first().toString()
                    .uppercase() else ""
                val secondInitial = if (words.size > 1) words[1].first().toString()
                    .uppercase() else ""
                "$firstInitial$secondInitial"
            }.getOrDefault("")
        )
    }

    return DranoVioInvitationItemUi(
        image = image,
        genericFields = genericFields
    )
}

fun SelmenixContactModel.toSelmenixItem(
    invitationsIds: Set<String>,
    pendingId: String?,
): DranoVioInvitationItemUi {

    // Unlike the friend mapper, this mapper always shows the contact logo.
    val genericFields = InviteItemState(
        name = selmenixName,
        subtitle = contactName,
        shouldShowContactLogo = true,
        type = when {
            !pendingId.isNullOrBlank() -> InvitationType.Pending
            invitationsIds.contains(publicId) -> InvitationType.Invited
            else -> InvitationType.NotAdded
        },
        metadata = ContactItemMetadata(publicId)
    )

    return DranoVioInvitationItemUi(
        image = ProfileImage.UrlImage(avatarUrl),
        genericFields = genericFields
    )
}
