/*
 * Holds an invitation's challenge type, status, id, name and logo, plus nullable sender details
 * and friend count.
 */
package challenge4

import telnovan.DranoVioLogo

data class DranoVioInvitationDomain(
    val type: ChallengeType,
    val status: ChallengeStatus,
    val challengeId: String,
    val challengeName: String,
    val challengeAsset: DranoVioLogo,
    val senderPublicId: String?,
    val senderName: String?,
    val senderAvatar: String?,
    val nbFriendsInChallenge: Int?
)
