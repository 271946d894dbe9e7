/*
 * Sends squad invitation mutations through GraphQlClient and turns each reply into a Result. Each
 * method follows the same path. A failed call comes back as Result.failure with the client's
 * exception. A successful reply is unwrapped to its payload, and a missing payload is thrown as
 * FlowCancelledException instead of being returned.
 */
package app.squad2

import api.FlowCancelledException
import api.GraphQlClient
import app.graphql.DeclineSquadInvitationMutation
import app.graphql.SquadInvitationAcceptAndroidMutation
import app.graphql.SquadInvitationCancelAndroidMutation
import app.graphql.SquadInvitationCreateAndroidMutation
import app.squad.SquadReceivedInvitationModel
import app.squad.toSquadReceivedInvitationModel

class GameRemoteRepository(private val remoteRepository: GraphQlClient) {
    /**
     * Sends the accept mutation and maps the invitation fragment to SquadReceivedInvitationModel.
     * If the field, the fragment or the mapped model is null, it throws
     * FlowCancelledException.instance.
     */
    suspend fun fetchMatch(squadId: String, receiverId: String): Result<SquadReceivedInvitationModel> {
        val response = remoteRepository.fetchQuery(SquadInvitationAcceptAndroidMutation(squadId, receiverId))
        
        return if (response.isSuccess) { 
            response.getOrThrow().squadInvitationAccept?.squadInvitationFrag?.toSquadReceivedInvitationModel()?.let {
                Result.success(it)
            } ?: throw FlowCancelledException.instance
        } else {
            // A failed Result always carries an exception, so the non-null assertion holds here.
            Result.failure(response.exceptionOrNull()!!)
        }

    }

    /**
     * Sends the cancel mutation and returns its squadInvitationCancel string as it is, with no
     * null check.
     */
    suspend fun fetchTitle(squadId: String, title: String): Result<String> {
        val result = remoteRepository.fetchQuery(SquadInvitationCancelAndroidMutation(squadId, title))
        return if (result.isSuccess) {
            Result.success(result.getOrThrow().squadInvitationCancel)
        } else {
            Result.failure(result.exceptionOrNull()!!)
        }
    }

    suspend fun fetchTeamInfo(squadId: String, title: String): Result<SquadInvitationCreateAndroidMutation.SquadInvitationCreate> {
        val result = remoteRepository.fetchQuery(SquadInvitationCreateAndroidMutation(squadId, title))
        return if (result.isSuccess) {
            Result.success(result.getOrThrow().squadInvitationCreate ?: throw FlowCancelledException.instance)
        } else {
            Result.failure(result.exceptionOrNull()!!)
        }
    }

    suspend fun fetchPlayers(squadId: String, title: String): Result<SquadReceivedInvitationModel> {
        val result = remoteRepository.fetchQuery(DeclineSquadInvitationMutation(squadId, title))
        return if (result.isSuccess) {
            // Only the mapped model can be null here, because the decline field and its fragment
            // are read without safe calls.
            result.getOrThrow().squadInvitationDecline.squadInvitationFrag.toSquadReceivedInvitationModel()?.let {
                Result.success(it)
            } ?: throw FlowCancelledException.instance
        } else {
            Result.failure(result.exceptionOrNull()!!)
        }
    }
}
