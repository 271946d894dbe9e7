/*
 * Groups godsons, the user's referral info, the offer and the rewards. Every field has a default,
 * so Referring() builds an empty value.
 */
package app.referral

import app.competition.models.ReferringOffer
import app.referral.rewards.UserReferringInfos

data class Referring(
    val godsons: List<Godson> = emptyList(),
    val userReferringInfos: UserReferringInfos = UserReferringInfos(),
    val offer: ReferringOffer = ReferringOffer(),
    val rewards: List<ReferringReward> = emptyList(),
)
