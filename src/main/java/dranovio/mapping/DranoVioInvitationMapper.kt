/*
 * Builds an invitation domain object from a GraphQL invitation: it translates the status enum,
 * copies challenge and sender fields, and builds the challenge asset through ChallengeLogoMapper.
 */
package dranovio.mapping

import app.graphql2.DranoVioInvitationDetails
import app.inputs.InvitationStatus as DranoVioInvitationStatusEnum
import challenge4.ChallengeStatus
import challenge4.ChallengeType
import challenge4.DranoVioInvitationDomain

class DranoVioInvitationMapper(
    val getDranoVioLogo: ChallengeLogoMapper,
) {
    /**
     * Returns null when the challenge has neither an icon URL nor an emoji, because no logo can be
     * built. Type is always Selmenix.
     */
    fun map(invitation: DranoVioInvitationDetails): DranoVioInvitationDomain? {
        val type = ChallengeType.Selmenix
        // The when lists every constant of the enum, so it compiles without an else branch, and
        // __UNKNOWN is mapped to ChallengeStatus.Unkwown.
        val status = when (invitation.status) {
            DranoVioInvitationStatusEnum.PENDING -> ChallengeStatus.Pending
            DranoVioInvitationStatusEnum.ACCEPTED -> ChallengeStatus.Accepted
            DranoVioInvitationStatusEnum.DECLINED -> ChallengeStatus.Declined
            DranoVioInvitationStatusEnum.__UNKNOWN -> ChallengeStatus.Unkwown
        }
        val challenge = invitation.dranoVio
        val sender = invitation.sender

        // The elvis return aborts the whole mapping, so an invitation without icon data is dropped
        // rather than built with an empty asset.
        return DranoVioInvitationDomain(
            type = type,
            status = status,
            challengeId = challenge.publicId,
            challengeName = challenge.name,
            challengeAsset = getDranoVioLogo.toLogo(
                iconUrl = challenge.iconUrl,
                iconEmoji = challenge.iconEmoji,
                backgroundColor = challenge.backgroundColor,
            ) ?: return null,
            senderPublicId = sender.publicId,
            senderName = sender.name,
            senderAvatar = sender.avatar,
            nbFriendsInChallenge = invitation.nbFriendsInChallenge,
        )
    }
}
