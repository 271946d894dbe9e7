/*
 * Holds one ranking entry with its rank, points, user count and reward list. The list itself is
 * non-null, but its entries may be null. Each entry carries __typename plus optional OnReward or
 * OnGift parts.
 */
package app.graphql2

import app.inputs.RewardType

data class FeedRankingFrag(
    val assetIcon: String?,
    val assetTrophy: String?,
    val color: String?,
    val coins: Int?,
    val isEnded: Boolean,
    val name: String?,
    val points: Int?,
    val rank: Int,
    val rewards: List<Reward?>,
    val type: RewardType,
    val usersCount: Int
) {
    data class Reward(
        val __typename: String,
        val onReward: OnReward?,
        val onGift: OnGift?
    )

    data class OnReward(
        val gifts: List<Gift?>?
    )

    data class Gift(
        val __typename: String,
        val rewardGift: RewardGift
    )

    data class OnGift(
        val __typename: String,
        val gift: GiftFragment
    )
}
