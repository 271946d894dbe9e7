/*
 * Builds the list of friends that can be invited to one squad and handles the invite and cancel
 * actions on it. onStart combines the squad, the friends, this squad's sent invitations and the
 * current user into one list of per-friend item states, and collects it on Dispatchers.Default.
 * onClickFriend sends an invitation through the remote repository and, only on success, writes it
 * into the invitation repository's pending state. The same method can also open a cancel dialog.
 * cancelInvitation closes that dialog and removes the local invitation once the remote call
 * succeeds. Each instance gets its squadId and origin from the assisted Factory.
 */
package com.selmenix.squad.invitation

import androidx.lifecycle.viewModelScope
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState
import app.friends.ui2.InviteItemState.InviteItemMetadata
import app.logging.Analytics
import app.squad.InvitationStatus
import app.squad.SquadSendInvitationModel
import app.squad2.GameRemoteRepository
import app.squads.InvitationMatcher
import app.squads.PendingInvitationFactory
import app.squads.SquadInvitationRepository
import app.squads.SquadsRepository
import app.squads.toSquadList
import app.ui4.anyMatch
import app.ui4.launchCollection
import app.ui4.upsert
import account.sync.UserSync
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.usecases.GetFriendInvitationStateFromSquad
import com.selmenix.squad.usecases.SquadFriendInviteItemMetadata
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import friends2.FriendsRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SquadMemberInvitationViewModel @AssistedInject constructor(
    @Assisted private val squadId: String,
    @Assisted private val origin: String,
    private val friendsManager: FriendsRepository2,
    private val squadManager: SquadsRepository,
    private val squadInvitationManager: SquadInvitationRepository,
    private val getFriendInvitationStateFromSquad: GetFriendInvitationStateFromSquad,
    private val userManager: UserSync,
    private val squadInvitationApiClient: GameRemoteRepository,
) : ViewModelBase<SquadMemberInvitationUiState, Unit>(
    initialUIState = SquadMemberInvitationUiState(
        // Loading placeholders shown until the friends list arrives
        friends = (0 until 5).map {
            SquadFriendInviteItemState(
                inviteItemState = InviteItemState(
                    isLoading = true,
                ),
                avatarUrl = "",
            )

        }
    )
) {

    // Dagger supplies every other constructor argument, so callers only pass the squad id and the
    // analytics origin.
    @AssistedFactory
    interface Factory {
        fun create(squadId: String, origin: String): SquadMemberInvitationViewModel
    }

    override fun onStart(coroutineScope: CoroutineScope) {

        // mapNotNull drops emissions where no squad has this publicId, so combine waits until the
        // squad is found. If the squad disappears later, the last squad found stays in use.
        val squadsFlow = squadManager
            .squadsStateFlow
            .mapNotNull {
                it.toSquadList().find { it.publicId == squadId }
            }

        val friendsFlow = friendsManager.friendsStateFlow

        // Emitting an empty list first keeps combine from waiting on the pending state. Until real
        // data arrives, no friend counts as already invited.
        val invitationsFlow = squadInvitationManager
            .pendingStateFlow
            .map {
                it.sentInvitations.filter { invitation -> invitation.squadPublicId == squadId }
            }
            .onStart { emit(listOf()) }


        // combine emits only once each of the four flows has produced a value. After that it
        // recomputes on any change, using the latest value of each flow.
        combine(
            squadsFlow,
            friendsFlow,
            invitationsFlow,
            userManager.userFlow,
        ) { squad, friends, invitations, user ->

            val alreadyInvitedFriendsId = friends
                .filter { friend ->
                    invitations.anyMatch {
                        it.receiverPublicId == friend.publicId &&
                            (it.status == InvitationStatus.Pending ||
                                it.status == InvitationStatus.Decline)
                    }
                }
                .map { it.publicId }

            // Friends who are already squad users are removed. Each remaining friend is built with
            // the owner flag set only when the current user's publicId equals squad.ownerId.
            val friendsUiStates = friends
                .filter {
                    squad
                        .users
                        .anyMatch { squadUser -> it.publicId == squadUser.publicId }
                        .not()
                }
                .map {
                    getFriendInvitationStateFromSquad(
                        friend = it,
                        isSquadPendingAndFriendAvailable = squad.ownerId == user.publicId,
                        isFriendAlreadyInvited = it.publicId in alreadyInvitedFriendsId,
                    )
                }

            SquadMemberInvitationUiState(
                friends = friendsUiStates
            )
        }
            .onEach {
                // Only friends is copied, so an open cancel dialog survives each recompute.
                updateUiState {
                    copy(friends = it.friends)
                }
            }
            .launchCollection(viewModelScope, Dispatchers.Default)
    }

    fun onClickFriend(metadata: InviteItemMetadata, inviteItemEvent: InviteItemEvent) {
        // If the metadata is not a SquadFriendInviteItemMetadata, or its publicId is null, the
        // click is ignored.
        val metadataFriend = metadata as? SquadFriendInviteItemMetadata ?: return
        val publicId = metadataFriend.publicId ?: return
        when (inviteItemEvent) {
            InviteItemEvent.AddClick -> {
                viewModelScope.launch {
                    // The friend's publicId is passed as title. If the call fails, no local state
                    // or analytics change happens.
                    squadInvitationApiClient
                        .fetchTeamInfo(
                            squadId = squadId,
                            title = publicId
                        )
                        .onSuccess { team ->
                            with(squadInvitationManager.pendingState) {
                                // The invitation is written into pendingState with a value factory
                                // and a matcher built from squadId and the receiver's publicId.
                                value = value.copy(
                                    sentInvitations = value.sentInvitations.upsert(
                                        SquadSendInvitationModel(
                                            squadPublicId = squadId,
                                            receiverPublicId = publicId,
                                        ),
                                        value = PendingInvitationFactory(
                                            squadId = squadId,
                                            email = publicId
                                        ),
                                        match = InvitationMatcher(
                                            squadId = squadId,
                                            email = publicId
                                        ),
                                    )
                                )
                            }
                            // This is logged only after a successful remote call, tagged with the
                            // origin given to the Factory.
                            Analytics.Tracker.logEvent(
                                eventName = "send squad invitation",
                                eventProperties = mapOf(
                                    "origin" to origin,
                                    "id" to squadId,
                                )
                            )
                        }
                }
            }

            InviteItemEvent.InvitedClick -> {
                updateUiState {
                    // The dialog keeps the receiver's publicId; dismissDialog clears it by setting
                    // the state to null.
                    copy(cancelDialogState = SquadInvitationCancelDialog(publicId))
                }
            }

            else -> Unit
        }
    }

    fun dismissDialog() {
        updateUiState {
            copy(cancelDialogState = null)
        }
    }

    fun cancelInvitation(receiverId: String) {
        // The dialog closes before the remote outcome is known. The local invitation is removed
        // only on success, so after a failure the friend still shows as invited.
        dismissDialog()
        viewModelScope.launch {
            squadInvitationApiClient
                .fetchTitle(
                    squadId = squadId,
                    title = receiverId
                )
                .onSuccess {
                    squadInvitationManager.removeInvitation(squadId, receiverId)
                }
        }
    }
}
