/*
 * Loads the first rewarded-ads pack through a GraphQL query and maps it to PririLixDomain. It also
 * sends a watched-ads mutation for a pack id and turns each returned gift lock reward into a
 * GiftLock. Both methods return Result, and a failure from the GraphQL client passes through
 * unchanged. A reward whose expected item fragment is absent, or whose type has no branch, is
 * dropped, so the claimed list can be shorter than the server's list.
 */
package pririlix

import api.GraphQlClient
import squad.toSizeEnum
import gifts.GiftMapper
import app.gift.model.GiftItem
import app.gift.model.GiftLock
import app.gift.model.mapRarity
import app.graphql.RewardedAdsQuery
import app.graphql.RewardedAdsWatchedMutation
import app.graphql.type.GiftLockRewardType
import app.log.AppLog
import app.ui.spanned.orZero

class PririLixApiClient(
    private val remoteRepository: GraphQlClient,
    private val rewardGiftMapper: GiftMapper,
) {
    /**
     * mapCatching turns the error thrown for an empty pack list into a failed Result. Only the
     * first pack is read and any others are ignored.
     */
    suspend fun fetchPririLix(): Result<PririLixDomain> = remoteRepository
        .fetchOperation(RewardedAdsQuery())
        .mapCatching { it.rewardedAds.firstOrNull() ?: error("No ads pack found") }
        .map {
            PririLixDomain(
                id = it.id,
                image = it.imageUrl,
                name = it.name,
                nextClaimAvailable = it.nextRewardAvailable,
            )
        }

    /**
     * Unlike the mapCatching step in fetchPririLix, map here does not catch exceptions thrown
     * while building the gifts. Such an exception would propagate instead of becoming a failed
     * Result.
     */
    suspend fun claimPririLix(id: String): Result<PririLixClaimedDomain> = remoteRepository
        .fetchQuery(RewardedAdsWatchedMutation(id))
        .map { result ->
            val gifts = result.rewardedAdsWatched.gifts.mapNotNull {
                val reward = it.giftLockReward
                // A missing quantity counts as 1. The same count goes into both the gift item and
                // the wrapping GiftLock below.
                val count = reward.quantity ?: 1
                val giftItem = when(reward.type) {
                    GiftLockRewardType.Diamond -> GiftItem.Diamond(quantity = count)
                    GiftLockRewardType.Coins -> GiftItem.Coins(quantity = count)
                    GiftLockRewardType.Card -> {
                        // A Card reward needs the onCard fragment. If it is absent, the let yields
                        // null, the also logs it, and the reward is dropped.
                        reward.item?.onCard?.let {
                            GiftItem.Card(
                                id = it.id,
                                title = it.team?.name.orEmpty(),
                                rarity = it.level.orZero(),
                                imageUrl = it.team?.shirtUrlHome.orEmpty(),
                                bonus = it.bonusCurrentLevel?.toFloat(),
                                bonusNextLevel = it.bonusNextLevel?.toFloat() ?: 0f,
                                userQuantity = it.userQuantity.orZero(),
                                userLevel = it.userLevel.orZero(),
                                quantityNextLevel = it.cardsQuantityNextLevel.orZero(),
                                serialNumber = "#${it.printed}",
                                stock = it.stock.orZero(),
                                printed = it.printed.orZero(),
                            )
                        }.also {
                            if (it == null) AppLog.forest.debug("GiftLockReward.Item Must be an card -> $reward.item")
                        }

                    }

                    // Branodor and AvatarDrop both become AssetBranodor and differ only in the category
                    // value.
                    GiftLockRewardType.Branodor -> reward.item?.onAssetAvatar?.let { avatar ->
                        GiftItem.AssetBranodor(
                            id = avatar.id,
                            title = avatar.avatarUrl,
                            rarity = 0,
                            category = 10,
                        )
                    }.also { branodor ->
                        if (branodor == null) AppLog.forest.debug("GiftLockReward.Item Must be an asset -> $reward.item")
                    }

                    // The title prefers model, then thumbnail, then an empty string. For example,
                    // a pack with no model and thumbnail "t" gets title "t".
                    GiftLockRewardType.AvatarDrop -> reward.item?.onAsset2dCatalogItem?.let { pack ->
                        GiftItem.AssetBranodor(
                            id = pack.id,
                            title = pack.model ?: pack.thumbnail.orEmpty(),
                            rarity = pack.rarity.mapRarity(),
                            category = 2,
                        )
                    }.also { branodor ->
                        if (branodor == null) AppLog.forest.debug("GiftLockReward.Item Must be an pack -> $reward.item")
                    }

                    // WeltaVik and Blocker take their duration from itemId, not from the item
                    // fragment, so these types are never dropped.
                    GiftLockRewardType.WeltaVik -> {
                        // No fragment is read here, so this branch never yields null. The level
                        // comes from converting reward.itemId with toSizeEnum.
                        GiftItem.WeltaVik(
                            quantity = count,
                            level = reward.itemId.toSizeEnum()
                        )
                    }

                    GiftLockRewardType.Blocker -> GiftItem.Blocker(
                        quantity = count,
                        level = reward.itemId.toSizeEnum(),
                    )

                    // Only the count is carried; any item on the reward is not read.
                    GiftLockRewardType.TicketsForLive -> GiftItem.LivePass(quantity = count)

                    GiftLockRewardType.PhysicalGoodie -> {
                        // A goodie without the onPhysicalGoodie fragment is logged and dropped. A
                        // missing title becomes an empty name.
                        reward.item?.onPhysicalGoodie?.let {
                            GiftItem.PhysicalGoody(
                                quantity = count,
                                name = it.title.orEmpty(),
                                urlImage = it.rewardPicture
                            )
                        }.also {
                            if (it == null) AppLog.forest.debug("GiftLockReward.Item Must be an physical goodies -> $reward.item")
                        }
                    }

                    // Remaining reward types carry no gift item
                    else -> null
                }
                // Returning null from the mapNotNull lambda removes this reward from the list.
                // srcKey is always null for claimed gifts.
                if (giftItem == null) null
                else GiftLock(
                    quantity = count,
                    srcKey = null,
                    item = giftItem
                )
            }
            // nextClaimAvailable comes from the mutation response, and PririLixRepository copies
            // it into its cached pack.
            PririLixClaimedDomain(
                gifts = gifts,
                nextClaimAvailable = result.rewardedAdsWatched.nextRewardAvailable,
            )
        }
}
