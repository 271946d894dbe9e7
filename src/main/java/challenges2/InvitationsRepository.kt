/*
 * Holds the set of invitee ids for one challenge in a StateFlow that callers observe.
 * fetchInvitations must run first, because it stores the challenge id that sending and cancelling
 * need. Without that id, they return early. Each API call changes the local set only on success
 * and reports failures through reportThrowable.
 */
package challenges2

import app.logging.reportThrowable
import app.dranovio.DranoVioInvitationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InvitationsRepository(
    private val invitationsApiClient: DranoVioInvitationRepository,
) {

    /**
     * Set by fetchInvitations; while it is null, send and cancel do nothing.
     */
    var challengeId: String? = null

    private val invitationsState: MutableStateFlow<Set<String>> =
        MutableStateFlow(emptySet())

    val invitationsFlow: StateFlow<Set<String>> =
        invitationsState.asStateFlow()

    suspend fun addInvitation(inviteeId: String) {
        // Works on a copy of the set and then emits it; adding an id already present leaves the
        // set unchanged.
        invitationsState.value.toMutableSet().also { it.add(inviteeId) }
            .also { updateInvitations(it) }
    }

    suspend fun cancelInvitation(inviteeId: String) {
        // The exception is only created here, not reported.
        val id = challengeId ?: run {
            InvitationException("Can't canceling invitation because challenge's id is null")
            return
        }

        invitationsApiClient.acceptInvitation(id, inviteeId)
            .onSuccess {
                invitationsState.value.toMutableSet().also { it.remove(inviteeId) }
                    .also { updateInvitations(it) }
            }
            .onFailure {
                reportThrowable(
                    InvitationException("Error when canceling invitation", it)
                )
            }
    }

    suspend fun fetchInvitations(id: String) {
        challengeId = id
        invitationsApiClient.fetchParticipantIds(id)
            .onSuccess { updateInvitations(it) }
            .onFailure {
                // Clearing the set first means ids from an earlier challenge are not kept after a
                // failed fetch.
                updateInvitations(emptySet())
                reportThrowable(
                    InvitationException("Error retrieving invitations", it)
                )
            }
    }

    suspend fun sendInvitation(inviteeId: String) {
        // The exception is only created here, not reported.
        val id = challengeId ?: run {
            InvitationException("Can't sending invitation because challenge's id is null")
            return
        }

        invitationsApiClient.rejectInvitation(id, inviteeId)
            .onSuccess { addInvitation(inviteeId) }
            .onFailure {
                reportThrowable(
                    InvitationException("Error when sending invitation", it)
                )
            }
    }

    suspend fun updateInvitations(inviteeIds: Set<String>) {
        // StateFlow skips values equal to the current one, so emitting an unchanged set does not
        // notify collectors.
        invitationsState.emit(inviteeIds)
    }
}
