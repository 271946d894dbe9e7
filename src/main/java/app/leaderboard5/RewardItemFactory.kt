/*
 * Builds one displayable quantity entry from a group of reward gifts by adding the group's total,
 * multiplied by the number of ranks that receive it, to an amount carried in. RewardSelector calls
 * it per tier and per reward group and passes back the previous entry's quantity, so the quantity
 * it returns is a running total across tiers. Only a non-empty group that resolves to a single
 * kind yields a model; card packs and unlisted types yield null.
 */
package app.leaderboard5

import app.locale.ImageSource
import app.locale.QuantityModel
import app.locale.blockerIconMedium
import app.locale.boostIconMedium
import app.reward3.RewardGift
import app.reward3.RewardItem
import app.rewards2.RewardType
import com.selmenix.squad.R
import squad.toSizeEnum

internal object RewardItemFactory {

    /**
     * previousQtt is the total carried from earlier tiers, and rewardDiff is the number of ranks
     * this tier covers.
     */
    fun createRewardItem(
        previousQtt: Int,
        rewardDiff: Int,
        gifts: List<RewardGift>,
    ): QuantityModel? {
        // Physical goodies are only merged when they are the same item.
        val groupedGift = gifts.groupBy {
            when (it.type) {
                RewardType.PHYSICAL_GOODIES -> it.itemId
                else -> it.type
            }
        }
        val result = when {
            // Gifts of different types, or physical goodies with different item ids, form several
            // groups and give null, as does an empty list.
            groupedGift.size == 1 && gifts.isNotEmpty() -> {
                val first = gifts.first()
                // For example, diamond gifts of 5 and 10 in a tier covering 3 ranks, with 15
                // carried over, give 15 * 3 + 15 = 60.
                val newQuantity = gifts.sumOf { it.quantity } * rewardDiff + previousQtt
                when (first.type) {
                    // Diamonds and alliance buff gems share the diamond icon and have no "x"
                    // label, unlike the other types.
                    RewardType.DIAMOND,
                    RewardType.ALLIANCE_BUFF_GEM -> {
                        QuantityModel(
                            image = ImageSource.ResourceImage(
                                resId = R.drawable.ic_diamond_medium
                            ),
                            text = null,
                            quantity = newQuantity,
                        )
                    }

                    RewardType.MULTIPLIER -> {
                        QuantityModel(
                            image = ImageSource.ResourceImage(
                                resId = first.itemId.toSizeEnum().boostIconMedium()
                            ),
                            text = "x",
                            quantity = newQuantity,
                        )
                    }

                    RewardType.CARD -> {
                        QuantityModel(
                            image = ImageSource.ResourceImage(
                                resId = R.drawable.ic_cards
                            ),
                            text = "x",
                            quantity = newQuantity,
                        )
                    }
                    // Card packs never produce an entry here; RewardSelector first splits them
                    // into CARD gifts.
                    RewardType.CARD_PACK -> null
                    RewardType.POINTS -> {
                        QuantityModel(
                            image = ImageSource.ResourceImage(
                                resId = R.drawable.ic_omajis
                            ),
                            text = "x",
                            quantity = newQuantity,
                        )
                    }

                    RewardType.PACK_BLOCKER -> {
                        QuantityModel(
                            image = ImageSource.ResourceImage(
                                resId = first.itemId.toSizeEnum().blockerIconMedium()
                            ),
                            text = "x",
                            quantity = newQuantity,
                        )

                    }

                    // The icon follows the first avatar's rarity, 1 for anything but 2, 3 or 4.
                    RewardType.AVATAR -> QuantityModel(
                        image = ImageSource.ResourceImage(
                            resId = when ((first.item as? RewardItem.Avatar2D)?.rarity) {
                                2 -> R.drawable.ic_branodor_2_back
                                3 -> R.drawable.ic_branodor_3_back
                                4 -> R.drawable.ic_branodor_4_back
                                else -> R.drawable.ic_branodor_1_back
                            }
                        ),
                        text = "x",
                        quantity = newQuantity,
                    )
                    // The item must be a RewardItem.PhysicalGoodies, since the plain cast throws
                    // for anything else.
                    RewardType.PHYSICAL_GOODIES -> QuantityModel(
                        image = ImageSource.UrlImage(
                            url = (first.item as RewardItem.PhysicalGoodies).url
                        ),
                        text = "x",
                        quantity = newQuantity,
                    )
                    else -> null
                }
            }
            else -> null
        }
        return result
    }
}
