/*
 * Maps the gifts just won one to one onto reward items for the rewards screen, keeping their
 * order. Counted gifts carry their own quantity and level over. Cards split on rarity 4 into an
 * epic reward, or else a team reward whose quantities combine what the user owns with what the
 * gift adds.
 */
package app.rewards7

import app.card2.CardIconUiState
import app.card2.RewardItem
import app.gift.model.GiftItem
import app.gift.model.GiftLock
import com.selmenix.libraries.navigation.domain.RewardsUiState

/**
 * Turns the gifts just won into the rewards screen's state under the given title, one reward a
 * gift, in the gifts' order.
 */
object RewardsUiMapper {
    fun buildRewardsState(title: String, rewards: List<GiftLock>): RewardsUiState =
        RewardsUiState(rewards = rewards.map(::toRewardItem), title = title)

    /**
     * Only forwards to buildRewardsState, so both give the same state for the same arguments.
     */
    fun create(title: String, gifts: List<GiftLock>): RewardsUiState = buildRewardsState(title, gifts)

    /**
     * Card rewards take their quantity from the gift, and every other branch takes it from the
     * item itself.
     */
    private fun toRewardItem(gift: GiftLock): RewardItem = when (val item = gift.item) {
        is GiftItem.WeltaVik -> RewardItem.WeltaVik(rewardQuantity = item.quantity, level = item.level)
        is GiftItem.Blocker -> RewardItem.Blocker(rewardQuantity = item.quantity, level = item.level)
        is GiftItem.Coins -> RewardItem.Coins(rewardQuantity = item.quantity)
        is GiftItem.Diamond -> RewardItem.Diamonds(rewardQuantity = item.quantity)
        is GiftItem.LivePass -> RewardItem.LivePass(rewardQuantity = item.quantity)
        is GiftItem.PhysicalGoody -> RewardItem.PhysicalGoody(title = item.name, imageUrl = item.urlImage)
        is GiftItem.AssetBranodor -> RewardItem.Branodor(title = item.title, imageUrl = item.imageUrl, rarity = item.rarity)
        // Rarity 4 is the epic card, numbered and printed in a limited stock.
        is GiftItem.Card -> if (item.rarity == 4) {
            // A null bonus becomes 0 here.
            RewardItem.IconReward.Epic(
                title = item.title,
                imageUrl = item.imageUrl,
                bonus = item.bonus?.toInt() ?: 0,
                serialNumber = item.serialNumber,
                stockRemaining = item.stock,
                totalPrinted = item.printed,
                rewardQuantity = gift.quantity,
            )
        } else {
            // nextQuantity is what the user will hold, so 2 owned plus 3 won gives 5; the icon's
            // bonus stays null when the card has none.
            RewardItem.IconReward.Team(
                icon = CardIconUiState(item.title, item.rarity, item.imageUrl, item.userLevel, item.bonus?.toInt()),
                currentUserQuantity = item.userQuantity,
                rewardQuantity = gift.quantity,
                nextQuantity = item.userQuantity + gift.quantity,
                quantityNextLevel = item.quantityNextLevel,
                bonusNextLevel = item.bonusNextLevel.toInt(),
            )
        }
    }
}
