/*
 * Maps a FriendModel to a squad invite row state holding the avatar, name, public id metadata and
 * an invitation type derived from two flags.
 */
package com.selmenix.squad.usecases

import com.selmenix.squad.invitation.SquadFriendInviteItemState
import friends2.FriendModel
import app.friends.ui2.InvitationType
import app.friends.ui2.InviteItemState

class GetFriendInvitationStateFromSquad {
    /**
     * Invited only when both flags are true; e.g. an already invited friend in a squad that is not
     * pending shows NotAdded.
     */
    private fun getInvitType(isSquadPendingAndFriendAvailable: Boolean, isFriendAlreadyInvited: Boolean): InvitationType =
        if (isSquadPendingAndFriendAvailable && isFriendAlreadyInvited) InvitationType.Invited
        else InvitationType.NotAdded

    /**
     * The second InviteItemState argument is always null here.
     */
    operator fun invoke(
        friend: FriendModel,
        isSquadPendingAndFriendAvailable: Boolean,
        isFriendAlreadyInvited: Boolean,
    ): SquadFriendInviteItemState =
        SquadFriendInviteItemState(
            avatarUrl = friend.avatar2d,
            inviteItemState = InviteItemState(
                friend.name,
                null,
                type = getInvitType(isSquadPendingAndFriendAvailable, isFriendAlreadyInvited),
                metadata = SquadFriendInviteItemMetadata(publicId = friend.publicId),
            ),
        )
}
