/*
 * Picks at most three headline rewards for a leaderboard from its rank tiers. Tiers are walked in
 * ascending rank. Each tier's gifts are expanded, grouped and handed to RewardItemFactory, whose
 * result replaces the running entry in one of four maps, keyed by type or by item id. The maps are
 * then read in a fixed order: diamond, card, avatar, then multipliers, blockers and up to three
 * physical goodies. The first three non-null entries are returned.
 */
package app.leaderboard5

import app.inputs.Rarity
import app.locale.QuantityModel
import app.reward3.Reward
import app.reward3.RewardGift
import app.reward3.RewardItem
import app.rewards2.RewardType
import app.ui.spanned.orZero
import kotlin.random.Random

class RewardSelector {

    fun selectTopRewards(rewards: List<Reward>): List<QuantityModel> {
        if (rewards.isEmpty()) return emptyList()
        val firstRank = rewards.minByOrNull { it.rank }

        // Without a tier at exactly rank 1 nothing is shown, so tiers that start at rank 3 give an
        // empty list.
        if (firstRank?.rank != 1) return emptyList()
        // Ascending order is required because rewardDiff subtracts the previous tier's rank.
        val sortedRewards = rewards.sortedBy { it.rank }

        val importantRewards = mutableMapOf<RewardType, QuantityModel?>()
        val importantMultiplierRewards = mutableMapOf<String, QuantityModel?>()
        val importantBlockerRewards = mutableMapOf<String, QuantityModel?>()
        val importantPhysicalRewards = mutableMapOf<String, QuantityModel?>()
        // Starting at 0 makes the rank-1 tier count as one rank.
        var previousRank = 0
        sortedRewards.forEach { reward ->
            // A tier's gifts are granted to every rank between the previous tier and this one.
            val rewardDiff = reward.rank - previousRank
            val rewardsExpanded = mutableListOf<RewardGift>()
            reward.gifts.forEach {
                when (it.type) {
                    // Each unit of a pack adds every card it lists. A pack whose item is not a
                    // CardPack, or that has no cards, adds nothing.
                    RewardType.CARD_PACK -> {
                        // Each pack is split into single cards.
                        (0 until it.quantity).forEach { _ ->
                            rewardsExpanded.addAll((it.item as? RewardItem.CardPack)?.cards?.map { card ->
                                RewardGift(
                                    id = Random.nextInt(1000),
                                    type = RewardType.CARD,
                                    itemId = it.itemId,
                                    item = RewardItem.Card(
                                        cardId = card.cardId,
                                        cardRarity = card.cardRarity
                                    ),
                                    quantity = 1,
                                )
                            } ?: emptyList())
                        }
                    }
                    // The rarity is the 1-based position of the Rarity whose rawValue equals the
                    // itemId, which feeds RewardItemFactory's choice among icons 1 to 4.
                    RewardType.AVATAR -> {
                        (0 until it.quantity).forEach { idx ->
                            val rarity = (Rarity.values().firstOrNull { value ->
                                value.rawValue == it.itemId
                            }?.ordinal.orZero() + 1)
                            // Each avatar unit becomes a single-quantity gift, so summing the
                            // quantities counts the avatars.
                            val fakeGiftAvatar = RewardGift(
                                id = reward.id,
                                type = RewardType.AVATAR,
                                itemId = it.itemId,
                                item = RewardItem.Avatar2D(
                                    url = "",
                                    id = it.itemId + idx,
                                    thumbnailShowOf = null,
                                    name = "",
                                    rarity = rarity,
                                ),
                                quantity = 1,
                            )
                            rewardsExpanded.add(fakeGiftAvatar)
                        }
                    }
                    else -> rewardsExpanded.add(it)
                }
            }
            // Multipliers, blockers and physical goodies are keyed again by itemId so that each
            // variant keeps its own running total, and gifts with a null itemId are skipped.
            rewardsExpanded
                .groupBy { it.type }
                .forEach { (type, gifts) ->
                    when (type) {
                        RewardType.MULTIPLIER -> {
                            gifts.groupBy { it.itemId }.forEach { (id, items) ->
                                id?.let {
                                    RewardItemFactory.createRewardItem(
                                        previousQtt = importantMultiplierRewards[id]?.quantity.orZero(),
                                        rewardDiff = rewardDiff,
                                        gifts = items
                                    )?.also {
                                        importantMultiplierRewards[id] = it
                                    }
                                }
                            }
                        }
                        RewardType.PHYSICAL_GOODIES -> {
                            gifts.groupBy { it.itemId }.forEach { (id, items) ->
                                id?.let {
                                    RewardItemFactory.createRewardItem(
                                        previousQtt = importantPhysicalRewards[id]?.quantity.orZero(),
                                        rewardDiff = rewardDiff,
                                        gifts = items
                                    )?.also {
                                        importantPhysicalRewards[id] = it
                                    }
                                }
                            }
                        }
                        RewardType.PACK_BLOCKER -> {
                            gifts.groupBy { it.itemId }.forEach { (id, items) ->
                                id?.let {
                                    RewardItemFactory.createRewardItem(
                                        previousQtt = importantBlockerRewards[id]?.quantity.orZero(),
                                        rewardDiff = rewardDiff,
                                        gifts = items
                                    )?.also {
                                        importantBlockerRewards[id] = it
                                    }
                                }
                            }
                        }
                        else -> {
                            // The remaining types are keyed by type alone, and a null result
                            // leaves the earlier entry in place.
                            RewardItemFactory.createRewardItem(
                                previousQtt = importantRewards[type]?.quantity.orZero(),
                                rewardDiff = rewardDiff,
                                gifts = gifts
                            )?.also {
                                importantRewards[type] = it
                            }
                        }
                    }
                }
            // Tiers at ranks 1, 3 and 10 therefore get rewardDiff values of 1, 2 and 7.
            previousRank = reward.rank
        }
        val orderedRewards = mutableListOf<QuantityModel?>()

        // mutableMapOf keeps insertion order, so these are the first three goodies met while
        // walking the tiers.
        val physicalKeys = importantPhysicalRewards.keys.take(3)

        orderedRewards.add(importantRewards[RewardType.DIAMOND])
        orderedRewards.add(importantRewards[RewardType.CARD])
        orderedRewards.add(importantRewards[RewardType.AVATAR])

        orderedRewards.addAll(importantMultiplierRewards.values)
        orderedRewards.addAll(importantBlockerRewards.values)
        orderedRewards.addAll(physicalKeys.map {
            importantPhysicalRewards[it]
        })

        // Missing types drop out here before the cut to three, so later maps can fill the gaps.
        return orderedRewards
            .filterNotNull()
            .take(3)
    }
}
