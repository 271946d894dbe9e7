/*
 * Keeps squad invitation state in a single state flow that starts with two empty lists. Removal
 * reads the current value, filters its sent invitations and writes back a copy, so collectors of
 * the flow see the whole new state at once.
 */
package app.squads

import kotlinx.coroutines.flow.MutableStateFlow as MutableStateFlow3
import kotlinx.serialization.json.Json
import app.launch.LaunchController
import app.squad.SquadInvitation
import app.squad2.GameRemoteRepository
import com.selmenix.data.managers.SharedPrefs

/**
 * Holds the in-memory state of squad invitations.
 */
class SquadInvitationRepository(
    authManager: LaunchController,
    squadInvitationApiClient: GameRemoteRepository,
    private val sharedPrefs : SharedPrefs,
    private val json: Json
) {
    val pendingState : MutableStateFlow3<SquadInvitation> = MutableStateFlow3(
        SquadInvitation(
            emptyList(),
            emptyList()
        )
    )


    /**
     * Exposes the same mutable flow object, not a read-only view.
     */
    val pendingStateFlow = pendingState

    suspend fun removeInvitation(squadPublicId : String, receiverPublicId : String){
        val itemsToRemove = pendingState.value
        // Drops every sent invitation matching both ids. If none match, the written value equals
        // the old one, and StateFlow does not emit equal values.
        val updated = pendingState.value.sentInvitations.filterNot {
            it.squadPublicId == squadPublicId && it.receiverPublicId == receiverPublicId
        }
        // copy keeps all other fields of the state unchanged.
        pendingState.value = itemsToRemove.copy(
            sentInvitations = updated
        )
    }

}
