/*
 * Converts GraphQL box payloads into the app's reward models. toCardItem maps one box item to a
 * Reward for display. toGiftLockItems maps a whole box-open mutation result into a list of
 * GiftLock entries. Both branch on the item's type enum, read the quantity and the size id from
 * the item, and take card or asset details from the item's typed fragment. Unsupported types
 * become null: toCardItem returns that null directly, while toGiftLockItems leaves the item out of
 * its list and logs each skipped type or missing fragment.
 */
@file:JvmName("ItemMapper")

package app.boxes

import app.gift.model.GiftItem
import app.gift.model.GiftLock
import app.gift.model.mapRarity
import app.graphql.BoxOpenMutation
import app.graphql.type.BoxItemType
import app.inputs.GiftLockType
import app.graphql2.Box
import app.reward4.CardRarity
import app.reward4.PackCard
import app.reward4.Rarity
import app.reward4.Reward
import squad.toSizeEnum
import app.ui.spanned.orZero

/**
 * Returns null only for the types that have no Reward form. A missing quantity becomes zero, so a
 * COINS item with no quantity gives Coins(0).
 */
fun toCardItem(item: Box.Item): Reward? {
    val itemId = item.itemIdStr
    val qty = item.quantity.orZero()
    return when (item.type) {
        BoxItemType.DIAMONDS -> Reward.Diamonds(qty)
        BoxItemType.COINS -> Reward.Coins(qty)
        BoxItemType.REDS -> Reward.Boosts(qty, itemId.toSizeEnum())
        BoxItemType.BLOCKERS -> Reward.Blockers(qty, itemId.toSizeEnum())

        // Uses plain let rather than ?.let, so a missing card fragment still yields a Cards reward
        // with an empty id, name and image instead of null.
        BoxItemType.CARDS -> item.item?.onCard.let { card ->
            Reward.Cards(
                id = card?.id ?: "",
                quantity = qty,
                name = card?.team?.name ?: "",
                // Card level 1..4 picks the rarity; any other level counts as one star
                rarity = when (card?.level) {
                    1 -> CardRarity.ONE_STAR
                    2 -> CardRarity.TWO_STARS
                    3 -> CardRarity.THREE_STARS
                    4 -> CardRarity.EPIC
                    else -> CardRarity.ONE_STAR
                },
                imageUrl = card?.team?.shirtUrlHome ?: "",
            )
        }

        // Plain let here too: a missing asset still yields an BranodorAsset with empty fields.
        BoxItemType.ASSET2D_CATALOG_ITEM -> item.item?.onAsset2dCatalogItem
            .let {
                Reward.BranodorAsset(
                    id = it?.id ?: "",
                    thumbnailUrl = it?.thumbnail ?: "",
                    name = it?.name ?: ""
                )
            }

        // A CardsPacks reward is always produced with the outer quantity. Null pack entries are
        // skipped, and a missing fragment or item list becomes an empty list through orEmpty.
        BoxItemType.CARDPACKS -> Reward.CardsPacks(
            quantity = qty,
            packCards = item.item?.onCardPack?.items?.mapNotNull {
                it?.let {
                    PackCard(
                        it.quantity.orZero(),
                        when (it.level) {
                            1 -> CardRarity.ONE_STAR
                            2 -> CardRarity.TWO_STARS
                            3 -> CardRarity.THREE_STARS
                            4 -> CardRarity.EPIC
                            else -> CardRarity.ONE_STAR
                        }
                    )
                }
            }.orEmpty()
        )

        // Rarity comes from the item id string rather than from a fragment, so an unrecognised id
        // such as "epic" falls back to BASIC.
        BoxItemType.ASSETPACKS ->
            Reward.BranodorAssetPacks(
                quantity = qty,
                rarity = when (itemId) {
                    "basic" -> Rarity.BASIC
                    "rare" -> Rarity.RARE
                    "legendary" -> Rarity.LEGENDARY
                    "limited" -> Rarity.LIMITED
                    else -> Rarity.BASIC
                }
            )
        // Listing these types explicitly keeps the when exhaustive over BoxItemType, so adding a
        // new enum value forces a decision here.
        BoxItemType.LIVE_PASS,
        BoxItemType.CARD_SERIES,
        BoxItemType.REDS_PACKS,
        BoxItemType.BLOCKERS_PACKS,
        BoxItemType.UNKNOWN__ -> null
    }
}

// Returns null when the opened box carries no item list
fun toGiftLockItems(data: BoxOpenMutation.Data): ArrayList<GiftLock>? {
    val dataBox = data.boxOpen

    // mapNotNullTo fills a fresh ArrayList and drops both null entries and items whose inner
    // mapping gave null, so the result can be an empty list.
    val giftLocks = dataBox.items?.mapNotNullTo(ArrayList<GiftLock>()) { outerItem ->
        outerItem?.let { item ->

            val qty = item.quantity ?: 1

            val innerItem = when (item.type) {
                GiftLockType.Coins -> GiftItem.Coins(qty)
                GiftLockType.Diamonds -> GiftItem.Diamond(qty)
                GiftLockType.LivePass -> GiftItem.LivePass(qty)
                GiftLockType.Reds -> GiftItem.WeltaVik(qty, item.itemIdStr.toSizeEnum())
                GiftLockType.Blockers -> GiftItem.Blocker(qty, item.itemIdStr.toSizeEnum())

                // Rarity here is the raw card level number, zero when absent, rather than a
                // CardRarity value.
                GiftLockType.Cards -> item.item?.onCard?.let { card ->
                    GiftItem.Card(
                        id = card.id,
                        title = card.team?.name ?: "",
                        rarity = card.level.orZero(),
                        imageUrl = card.team?.shirtUrlHome ?: "",
                        bonus = card.bonusCurrentLevel?.toFloat() ?: 0f,
                        bonusNextLevel = card.bonusNextLevel?.toFloat() ?: 0f,
                        userQuantity = card.userQuantity.orZero(),
                        userLevel = card.userLevel.orZero(),
                        quantityNextLevel = card.cardsQuantityNextLevel.orZero(),
                        serialNumber = "#${card.printed}",
                        stock = card.stock.orZero(),
                        printed = card.printed.orZero(),
                    )
                } ?: run {
                    app.log.AppLog.forest.log("GiftLock.Item Must be an card -> ${item.item}")
                    null
                }

                GiftLockType.Asset2d -> {
                    item.item?.onAsset2dCatalogItem?.let {
                        // Prefers the model URL and uses the thumbnail only when the model is
                        // null.
                        GiftItem.AssetBranodor(
                            id = it.id,
                            imageUrl = it.model ?: it.thumbnail,
                            rarity = it.rarity.mapRarity(),
                            category = 2
                        )
                    } ?: run {
                        app.log.AppLog.forest.log("GiftLock.Item Must be an avatar2dAsset -> ${item.item}")
                        null
                    }
                }


                GiftLockType.AssetProps -> {
                    item.item?.onAssetAvatar?.let {
                        // Avatar assets always carry rarity 0 and a different fixed category from
                        // the 2D asset branch.
                        GiftItem.AssetBranodor(
                            id = it.id,
                            imageUrl = it.avatarUrl,
                            rarity = 0,
                            category = 10
                        )
                    } ?: run {
                        app.log.AppLog.forest.log("GiftLock.Item Must be an assetAvatar -> ${item.item}")
                        null
                    }
                }


                GiftLockType.Unknown, GiftLockType.Rewards, GiftLockType.UNKNOWN__ -> {
                    app.log.AppLog.forest.log("GiftLockType unhandled -> ${item.type}")
                    null
                }

            }

            // Wraps the mapped item with the outer quantity and no srcKey, and stays null when
            // mapping failed so mapNotNullTo drops it.
            innerItem?.let {
                GiftLock(
                    quantity = qty,
                    srcKey = null,
                    item = it
                )
            }
        }
    }
    return giftLocks
}
