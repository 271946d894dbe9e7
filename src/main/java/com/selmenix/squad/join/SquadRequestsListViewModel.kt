package com.selmenix.squad.join

import account.sync.UserSync
import androidx.lifecycle.viewModelScope
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState
import app.logging.Analytics
import app.squad.SquadReceivedInvitationModel
import app.squad2.GameRemoteRepository
import app.squads.SquadInvitationRepository
import app.squads.SquadsRepository
import app.ui4.launchCollection
import app.ui4.upsert
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.usecases.GetSquadRequestUiState
import com.selmenix.squad.usecases.SquadRequestMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SquadRequestsListViewModel(
    private val squadInvitationManager: SquadInvitationRepository,
    private val userManager: UserSync,
    private val getSquadRequestUiState: GetSquadRequestUiState,
    private val squadInvitationApiClient: GameRemoteRepository,
    private val squadManager: SquadsRepository
) : ViewModelBase<SquadRequestListUiState, Unit>(SquadRequestListUiState()) {
    private val acceptedInvitationsFlow = MutableStateFlow(emptyList<SquadReceivedInvitationModel>())
    private val declinedInvitationsFlow = MutableStateFlow(emptyList<SquadReceivedInvitationModel>())

    private fun acceptReqest(selectedInvitationSenderId: String, squadId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // On a failed call nothing changes and no analytics event is logged.
            squadInvitationApiClient.fetchMatch(squadId, selectedInvitationSenderId)
                .getOrNull()?.let { responseModel ->
                    declinedInvitationsFlow.emit(declinedInvitationsFlow.value.filter { it.invitedSquad.publicId != squadId })
                    acceptedInvitationsFlow.emit(
                        acceptedInvitationsFlow.value.upsert(responseModel, { responseModel }) { it.invitedSquad.publicId == squadId }
                    )
                    Analytics.Tracker.logEvent(
                        "answer squad invitation", mapOf(
                        Pair("answer", "accept")
                    ))
            }
        }
    }

    private fun declineRequest(selectedInvitationSenderId: String, squadId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            squadInvitationApiClient.fetchPlayers(squadId, selectedInvitationSenderId).getOrNull()
                ?.let { responseModel ->
                    acceptedInvitationsFlow.emit(acceptedInvitationsFlow.value.filter { it.invitedSquad.publicId != squadId })
                    declinedInvitationsFlow.emit(
                        declinedInvitationsFlow.value.upsert(responseModel, { responseModel }) { it.invitedSquad.publicId == squadId }
                    )
                    Analytics.Tracker.logEvent(
                        "answer squad invitation", mapOf(
                        Pair("answer", "refuse")
                    ))
                }
        }
    }

    fun confirmClicked(squadId: String) {
        // The dialog closes even when the squad is no longer pending, in which case nothing is
        // declined.
        dismissDialog()
        squadInvitationManager.pendingStateFlow.value.receivedInvitations.firstOrNull { it.invitedSquad.publicId == squadId }
            ?.sender?.publicId?.let {
            declineRequest(it, squadId)
        }
    }

    fun dismissDialog() {
        updateUiState { copy(confirmDialog = null) }
    }


    /**
     * Answered invitations are matched by squad public id, and the local accepted and declined
     * lists are kept.
     */
    fun editInvitations() {
        val acceptedSquadIds = acceptedInvitationsFlow.value
        val declinedSquadIds = declinedInvitationsFlow.value
        // Keep only invitations that were neither accepted nor declined yet
        val newRequestList = squadInvitationManager.pendingStateFlow.value
            .receivedInvitations
            .filter { invitation ->
                acceptedSquadIds.none { accepted -> accepted.invitedSquad.publicId == invitation.invitedSquad.publicId } &&
                    declinedSquadIds.none { declined -> declined.invitedSquad.publicId == invitation.invitedSquad.publicId }
            }

        viewModelScope.launch {
            squadInvitationManager.pendingState.value =
                squadInvitationManager.pendingStateFlow.value.copy(receivedInvitations = newRequestList)
        }
    }

    fun onClick(metadata: InviteItemState.InviteItemMetadata, inviteItemEvent: InviteItemEvent) {
        // Metadata of other types, or a squad without a pending invitation, is ignored.
        val squadId = (metadata as? SquadRequestMetadata)?.squadId ?: return
        val selectedInvitationSenderId =
            squadInvitationManager.pendingStateFlow.value.receivedInvitations.firstOrNull { it.invitedSquad.publicId == squadId }?.sender?.publicId ?: return
        when (inviteItemEvent) {
            InviteItemEvent.AcceptRequestClick -> acceptReqest(selectedInvitationSenderId, squadId)
            // Declining is not done here: it only opens the confirm dialog, and confirmClicked
            // sends the decline.
            InviteItemEvent.DeclineRequestClick -> updateUiState {
                copy(
                    confirmDialog = SquadRequestConfirmDialogModel(squadId = squadId)
                )
            }

            else -> {}
        }
    }

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)

        // Start with an empty list so this source never holds back the first combined value.
        val pendingInvitationFlow = squadInvitationManager.pendingStateFlow.map { it.receivedInvitations }
            .onStart { emit(emptyList()) }

        // combine waits until every source has emitted once, and the session value is ignored, so
        // it only delays the first list and triggers rebuilds.
        val squadsFlow = combine(
            pendingInvitationFlow,
            userManager.sessionJob,
            acceptedInvitationsFlow,
            declinedInvitationsFlow
        ) { invitations, _, acceptedInvitations, declinedInvitations ->
            val squads = invitations.map { invitation ->
                getSquadRequestUiState.invoke(invitation, declinedInvitations, acceptedInvitations)
            }
            SquadRequestListUiState(squads = squads)
        }
        squadsFlow.onEach {
            // Only squads are copied so an open confirm dialog survives list updates.
            updateUiState { copy(squads = it.squads) }
        }.launchCollection(coroutineScope, dispatcher = Dispatchers.Main)
    }
}
