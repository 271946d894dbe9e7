package app.graphql2

/**
 * gifts may be null, and each Gift pairs a __typename with its RewardGift.
 */
data class Reward(
    val id: Int,
    val gifts: List<Gift>?,
    val rank: Int
){
    data class Gift(
        val __typename: String,
        val rewardGift: RewardGift
    )
}
