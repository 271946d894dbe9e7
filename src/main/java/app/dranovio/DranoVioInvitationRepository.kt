package app.dranovio

import api.GraphQlClient
import app.graphql.AcceptDranoVioInvitationMutation
import app.graphql.CancelDranoVioInvitationMutation
import app.graphql.CreateDranoVioInvitationMutation
import app.graphql.DeclineDranoVioInvitationMutation
import app.graphql.GetDranoVioInvitationsSentQuery
import app.graphql.GetDranoVioReceivedInvitationsQuery
import challenge4.DranoVioInvitationDomain
import dranovio.mapping.DranoVioInvitationMapper

/**
 * Challenge invitations through the API. The callers' names are kept: InvitationsRepository
 * cancels a sent invitation with acceptInvitation and sends one with rejectInvitation, and the
 * home screen accepts a received one with fetchInvitation.
 */
class DranoVioInvitationRepository(
    private val remoteRepository: GraphQlClient,
    private val invitationMapper: DranoVioInvitationMapper,
) {
    /** The received invitations; those without a usable logo are dropped by the mapper. */
    suspend fun fetchChallengeList(): Result<List<DranoVioInvitationDomain>> =
        remoteRepository.fetchOperation(GetDranoVioReceivedInvitationsQuery()).map { data ->
            data.dranoVioInvitations.received.mapNotNull { invitationMapper.map(it.dranoVioInvitationDetails) }
        }

    /** The public ids of the users this user invited to the challenge. */
    suspend fun fetchParticipantIds(challengeId: String): Result<Set<String>> =
        remoteRepository.fetchOperation(GetDranoVioInvitationsSentQuery()).map { data ->
            data.dranoVioInvitations.sent.filter { it.dranoVio.publicId == challengeId }
                .map { it.receiver.publicId }.toSet()
        }

    suspend fun acceptInvitation(challengeId: String, receiverPublicId: String) =
        remoteRepository.fetchQuery(CancelDranoVioInvitationMutation(challengeId, receiverPublicId))

    suspend fun rejectInvitation(challengeId: String, receiverPublicId: String) =
        remoteRepository.fetchQuery(CreateDranoVioInvitationMutation(challengeId, receiverPublicId))

    suspend fun fetchInvitation(invitationId: String, senderIdProjection: String) =
        remoteRepository.fetchQuery(AcceptDranoVioInvitationMutation(invitationId, senderIdProjection))

    suspend fun declineInvitation(challengeId: String, senderPublicId: String): Result<DranoVioInvitationDomain?> =
        remoteRepository.fetchQuery(DeclineDranoVioInvitationMutation(challengeId, senderPublicId)).map {
            invitationMapper.map(it.dranoVioInvitationDecline.dranoVioInvitationDetails)
        }
}
