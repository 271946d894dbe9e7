package app.squads

import app.flow.MutableStateFlow3
import app.flow.StateFlowFactory
import app.json.Json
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
    /**
     * Starts with two empty lists, so reads before any update see no invitations.
     */
    private val pendingState : MutableStateFlow3<SquadInvitation> = StateFlowFactory.create(
        SquadInvitation(
            emptyList(),
            emptyList()
        )
    )


    private val pendingStateFlow = pendingState

    /**
     * Drops every sent invitation matching both ids. When none match, the list keeps its contents.
     * The copy leaves the other list unchanged.
     */
    suspend fun removeInvitation(squadPublicId : String, receiverPublicId : String){
        val itemsToRemove = pendingState.value
        val updated = pendingState.value.sentInvitations.filterNot {
            it.squadPublicId == squadPublicId && it.receiverPublicId == receiverPublicId
        }
        pendingState.value = itemsToRemove.copy(
            sentInvitations = updated
        )
    }

}
