/*
 * Builds RewardGift values from two GraphQL sources, mission gifts and event reward gifts. Both
 * translate the source enum into RewardType by its ordinal position. Both take the first item
 * fragment that is present to build a RewardItem. Event gifts keep their own id, itemId and
 * quantity, while mission gifts get a random id and no itemId.
 */
package app.reward3

import app.graphql2.Gift
import app.rewards2.RewardType
import app.ui.spanned.orZero
import kotlin.random.Random

object RewardMapper {
    fun fromMissionReward(
        gift: Gift,
    ): RewardGift {
        // The id comes from Random.nextInt(10000), a value from 0 to 9999, not from the gift.
        // Ordinals 3 and 5 both map to ASSET, while 4 or anything above 5 maps to UNKNOWN. The
        // item is set only for an avatar asset or a card fragment and is otherwise null.
        return RewardGift(
            id = Random.nextInt(10000),
            // gift values are mapped by their declaration order
            type = when (gift.value.ordinal) {
                0 -> RewardType.DIAMOND
                1 -> RewardType.WELTAVIK
                2 -> RewardType.CARD
                3 -> RewardType.ASSET
                5 -> RewardType.ASSET
                else -> RewardType.UNKNOWN
            },
            itemId = null,
            item = gift.item?.onAssetAvatar?.let { asset ->
                RewardItem.AssetAvatar(
                    id = asset.id,
                    url = asset.url,
                    avatarUrl = asset.avatarUrl,
                )
            } ?: gift.item?.onCard?.let { card ->
                RewardItem.Card(
                    cardId = card.selmenixCard.id,
                    cardRarity = card.selmenixCard.level,
                )
            },
            quantity = gift.count,
        )
    }

    fun fromEventReward(
        rewardGift: app.graphql2.RewardGift,
    ): RewardGift {
        // Ordinals 0 to 11 each map to a RewardType, with 4 and 11 both UNKNOWN; a higher ordinal
        // throws NoWhenBranchMatchedException. Items are tried in order: avatar asset, card, 2D
        // asset, card pack, physical goodie. For a 2D asset, the rarity is the fragment's rarity
        // ordinal plus one, so ordinal 0 gives 1, and a missing thumbnail or name becomes an empty
        // string.
        return RewardGift(
            id = rewardGift.id,
            // gift types are mapped by their declaration order
            type = when (rewardGift.type.ordinal) {
                0 -> RewardType.DIAMOND
                1 -> RewardType.COINS
                2 -> RewardType.WELTAVIK
                3 -> RewardType.BLOCKER
                4 -> RewardType.UNKNOWN
                5 -> RewardType.CARD
                6 -> RewardType.ASSET
                7 -> RewardType.CARD_PACK
                8 -> RewardType.AVATAR
                9 -> RewardType.AVATAR_PACK
                10 -> RewardType.PHYSICAL_GOODIES
                11 -> RewardType.UNKNOWN
                else -> throw NoWhenBranchMatchedException()
            },
            itemId = rewardGift.itemId,
            item = rewardGift.item?.let { item ->
                item.onAssetAvatar?.let { asset ->
                    RewardItem.AssetAvatar(
                        id = asset.id,
                        url = asset.url,
                        avatarUrl = asset.avatarUrl,
                    )
                } ?: item.onCard?.let { card ->
                    RewardItem.Card(
                        cardId = card.id,
                        cardRarity = card.level,
                    )
                } ?: item.onAsset2dCatalogItem?.let { asset2d ->
                    RewardItem.Avatar2D(
                        id = asset2d.id,
                        url = asset2d.thumbnail ?: "",
                        name = asset2d.name ?: "",
                        thumbnailShowOf = asset2d.thumbnailShowOff,
                        rarity = asset2d.rarity?.ordinal.orZero() + 1
                    )
                } ?: item.onCardPack.let { cardPack ->
                    if (cardPack != null) {
                        val cards = mutableListOf<RewardItem.Card>()
                        // Null entries are skipped, and each remaining entry adds quantity copies
                        // of a card keyed by cardPackId. For example, entries with quantities 2
                        // and 1 yield three cards.
                        cardPack.items?.filterNotNull()?.forEach { cp ->
                            repeat(cp.quantity.orZero().toInt()) {
                                cards.add(
                                    RewardItem.Card(
                                        cardId = cp.cardPackId?.toString() ?: "",
                                        cardRarity = cp.level.orZero(),
                                    )
                                )
                            }
                        }
                        // If no cards were produced, the item is null. Because the pack fragment
                        // was present, the physical-goodie branch is not tried.
                        if (cards.isNotEmpty())
                            RewardItem.CardPack(
                                cards = cards,
                                id = cardPack.id
                            )
                        else null
                    } else item.onPhysicalGoodie?.let { physicalGoodie ->
                        RewardItem.PhysicalGoodies(
                            name = physicalGoodie.title ?: "",
                            url = physicalGoodie.rewardPicture
                        )
                    }
                }
            },
            quantity = rewardGift.quantity.orZero(),
        )
    }
}
