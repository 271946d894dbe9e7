/*
 * Handles a click on the public profile's friends button. It reads the shown profile, works out
 * how the viewer relates to that user from the friends list, the pending requests and the stored
 * relations, and marks the button as loading. Then it acts on the relationship: a received request
 * is declined on the first click and accepted on the second, with tracking before each call. A
 * sent request emits a UI effect, and an existing friend only triggers profile tracking.
 */
package app.welcome.constraints

import app.profile2.ClubCardData.ClubCardEvent
import app.profile2.ClubCardData.ClubCardEvent.OnFirstClick as LeftClick
import app.profile2.ClubCardData.ClubCardEvent.OnSecondClick as RightClick
import app.referral2.AnswerFriendInvitationEvent
import app.referral2.InvitationAnswer
import app.referral2.InvitationOrigin
import com.selmenix.profile.header.publicUser.PublicProfileHeaderViewModel
import friends2.resolveRelationshipFromFriends
import relations.Relationship.FriendsRelationship
import relations.Relationship.RequestReceivedRelationship
import relations.Relationship.RequestSentRelationship

suspend fun PublicProfileHeaderViewModel.handleInviteCoroutine(action: ClubCardEvent) {

    // If the profile state or its user infos are null, nothing happens, not even the loading flag.
    profileManager.profileState.value?.let { publicUser ->
        val infos = publicUser.user?.infos
        infos?.let {
            val relation = resolveRelationshipFromFriends(
                it.publicId,
                friendsManager.friends.value,
                friendsManager.friendRequests.value,
                relationsProvider.getRelations()
            )
            // The loading flag is set for every relationship, including those the else branch
            // ignores, and this function does not reset it; a null button state stays null.
            updateUiState {
                copy(friendsButtonState = friendsButtonState?.toggleItemLoading(true))
            }
            when (relation) {
                RequestReceivedRelationship -> {
                    when (action) {
                        // The first click declines the received request.
                        LeftClick -> {
                            trackingService.trackEvent(AnswerFriendInvitationEvent(InvitationOrigin.Profile, InvitationAnswer.Decline))
                            friendsManager.rejectRequest(it.publicId)
                        }

                        // The second click accepts the request by adding the sender as a friend.
                        RightClick -> {
                            trackingService.trackEvent(AnswerFriendInvitationEvent(InvitationOrigin.Profile, InvitationAnswer.Accept))
                            friendsManager.addFriend(it.publicId)
                        }
                    }
                }

                RequestSentRelationship -> {
                    // The sent request is not cancelled here; the effect only hands the user's id
                    // to the UI.
                    sendUiEffect(UiEvent.DisplayCancelInviteRequest(it.publicId))
                }

                FriendsRelationship -> {
                    trackProfileOpened()
                }

                else -> {}
            }
        }
    }
}
