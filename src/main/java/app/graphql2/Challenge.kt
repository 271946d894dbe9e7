/*
 * Holds one challenge as plain immutable values: price with an optional discount, currency,
 * optional level and type, event ids, a start and optional end, rewards, visibility flags, a user
 * count, optional color and asset strings, gifts and a brand campaign. The nested classes group
 * the gift, reward and campaign parts. GiftLock and Reward each pair a __typename string with a
 * top-level type of the same name.
 */
package app.graphql2

import app.inputs.ChallengeType
import app.inputs.Currency

data class Challenge(
    val id: String,
    val name: String,
    val description: String,
    val price: Int,
    val currency: Currency,
    val discountPrice: Int?,
    val minLevel: Int?,
    val type: ChallengeType?,
    val gameEventIds: List<String>,
    val startDate: h90.h_2,
    val endDate: h90.h_2?,
    val rewards: List<Reward>?,
    val isHidden: Boolean,
    val isFeatured: Boolean,
    val usersCount: Int,
    val color: String?,
    val assetIconSmall: String?,
    val assetFeaturedBackground: String?,
    val assetTrophy1: String?,
    val assetTrophy2: String?,
    val assetTrophy3: String?,
    val assetIcon: String?,
    val gifts: Gifts?,
    val brandCampaign: BrandCampaign?,
    val isWithoutBoost: Boolean
) {
    data class BrandCampaign(
        val rewardBanner: String?,
        val leagueCampaign: LeagueCampaign?,
        val hasRegistrationReward: Boolean?,
        val registrationRewardBanner: String?,
        val registrationRewardKey: String?,
        val registrationRewardSubtitle: String?,
        val registrationRewardTitle: String?
    )

    /**
     * Inside Challenge the bare name GiftLock means this nested class, so the wrapped field spells
     * out app.graphql2.GiftLock.
     */
    data class GiftLock(
        val __typename: String,
        val giftLock: app.graphql2.GiftLock
    )

    data class Gifts(
        val count: Int,
        val giftLocks: List<GiftLock>?
    )

    data class LeagueCampaign(
        val id: String?,
        val terms: String?
    )

    data class Reward(
        val __typename: String,
        val reward: app.graphql2.Reward
    )
}
