/*
 * Builds the gift list and trophy a player receives for a rank in a ranking. Reward tiers come
 * from RankingRewardsSource, and the tier that covers the rank is picked. Its gifts are turned
 * into reward models through GiftMapper, and mergeGifts unpacks card and avatar packs into single
 * entries with combined quantities. Ranks 1 to 3 also get the matching trophy from the source.
 */
package app.leaderboard5

import app.rewards2.Reward as GiftModel
import gifts.GiftMapper
import app.ui.spanned.orZero
import leaderboard.mapping.RankingType
import app.reward3.Reward
import app.reward3.RewardGift
import app.ui4.upsert

class RankingRewardsMapper(
    private val getRankingRewardWithTrophies: RankingRewardsSource
) {

    /**
     * Returns null when the rank is null or the source has no rewards for this id and type. For
     * the ids listed below, a rank of 10 or better adds a Jersey after merging.
     */
    fun buildRankingRewards(id: String, rank: Int?, rankingType: RankingType): GiftAndTrophy? =
        rank?.let { rank ->
            getRankingRewardWithTrophies.getRankingRewards(id, rankingType)?.let { rewards ->
                GiftAndTrophy(
                    rewards = mergeGifts(selectRewardsForRank(rank, rewards.rewards).mapNotNull {
                        GiftMapper.toReward(it)
                    }).apply {
                        if (listOf("14", "15", "21", "22").contains(id) && rank <= 10)
                            add(GiftModel.Jersey())
                    },
                    trophy = when (rank) {
                        1 -> rewards.first
                        2 -> rewards.second
                        3 -> rewards.third
                        else -> null
                    },
                )
            }
        }

    /**
     * Same mapping as buildRankingRewards, for rewards already loaded and a known rank, without
     * the Jersey extra.
     */
    fun buildRewardSection(
        rank: Int,
        rewards: RewardWithTrophies,
    ): GiftAndTrophy {
        return GiftAndTrophy(
            rewards = mergeGifts(
                selectRewardsForRank(rank, rewards.rewards)
                    .mapNotNull {
                        GiftMapper.toReward(it)
                    }
                    .toMutableList()
            ),
            trophy = when (rank) {
                1 -> rewards.first
                2 -> rewards.second
                3 -> rewards.third
                else -> null
            },
        )
    }

    private companion object {

        /**
         * Takes the first tier, in list order, whose rank is at least the player's rank, so tier
         * ranks act as upper bounds. With tiers ranked 1, 3 and 10, rank 2 gets the gifts of tier
         * 3 and rank 11 gets nothing. Ranks above the largest tier return early, so firstNotNullOf
         * always finds a tier.
         */
        private fun selectRewardsForRank(
            rank: Int,
            rewards: List<Reward>
        ): List<RewardGift> {
            return if (rewards.isEmpty()) {
                emptyList()
            } else {
                val lastRankInList = rewards.maxOf(Reward::rank)

                if (rank > lastRankInList) {
                    emptyList()
                } else {
                    rewards.firstNotNullOf { reward ->
                        if (rank <= reward.rank) reward.gifts
                        else null
                    }
                }
            }
        }

        /**
         * Only the first CardPack and the first AvatarPack are unpacked. Each of their items is
         * passed to upsert, matched by icon resource. On a match, the new quantity is the sum of
         * every matching entry already in the list plus the pack item's own, so a Card with
         * quantity 2 and a packed card of the same icon with 3 give 5. The list variable is
         * reassigned, so later items see earlier merges. Pack entries are removed at the end.
         */
        private fun mergeGifts(giftsModel: List<GiftModel>): MutableList<GiftModel> {
            val filteredMap = giftsModel.mapNotNull { reward ->
                reward as? GiftModel.CardPack
            }.firstOrNull()
            var list = giftsModel
            filteredMap?.cards?.forEach { inCard ->
                list = list.upsert(inCard, {
                    (it as? GiftModel.Card)?.let {
                        GiftModel.Card(
                            cardIconRes = it.cardIconRes,
                            cardUrl = it.cardUrl,
                            cardId = it.cardId,
                            quantity = list.map {
                                it as? GiftModel.Card
                            }.filter {
                                it?.cardIconRes == inCard.cardIconRes
                            }.sumOf { it?.quantity.orZero() } + inCard.quantity
                        )
                    } ?: inCard
                }) {
                    (it as? GiftModel.Card)?.cardIconRes == inCard.cardIconRes
                }
            }
            val filterIsInstance = giftsModel.mapNotNull { reward ->
                reward as? GiftModel.AvatarPack
            }.firstOrNull()

            filterIsInstance?.avatars?.forEach { outAvatar ->
                list = list.upsert(outAvatar, {
                    (it as? GiftModel.Avatar)?.let {
                        GiftModel.Avatar(
                            avatarUrl = it.avatarUrl,
                            quantity = list.map {
                                it as? GiftModel.Avatar
                            }.filter {
                                it?.iconResId == outAvatar.iconResId
                            }.sumOf { it?.quantity.orZero() } + outAvatar.quantity,
                            iconResId = it.iconResId
                        )
                    } ?: outAvatar
                }) {
                    it is GiftModel.Avatar && it.iconResId == outAvatar.iconResId
                }
            }

            return list.filter {
                it !is GiftModel.CardPack && it !is GiftModel.AvatarPack
            }.toMutableList()
        }
    }
}
