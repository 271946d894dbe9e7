/*
 * Converts a GraphQL reward into Reward, mapping each gift through fromEventReward; missing gifts
 * become an empty list.
 */
package app.reward3

object RewardListMapper {
    fun toReward(
        reward : app.graphql2.Reward
    ) : Reward {
        return Reward(
            id = reward.id,
            gifts = reward.gifts?.map { rg ->
                RewardMapper.fromEventReward(rg.rewardGift)
            } ?: emptyList(),
            rank = reward.rank
        )
    }
}
