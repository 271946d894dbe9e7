/*
 * Converts a GraphQL gift lock into the app's GiftLock, or null when there is nothing to show. The
 * private kind property first turns the lock's type into a Kind. A when then builds the matching
 * GiftItem, either from the lock's quantity or from its nested item fragment. A missing fragment
 * is logged and yields null, as do BET_LOCK and UNKNOWN__. A null quantity becomes 1 on both the
 * item and the lock.
 */
package app.gift.model

import app.graphql2.GiftLock as GraphqlGiftLock
import app.inputs.GiftLockType
import app.inputs.Kind
import app.inputs.Rarity
import app.log.AppLog
import app.ui.spanned.orZero
import squad.ImageUrls

fun GraphqlGiftLock.toGiftLock():GiftLock?{

    // The when has no else, so the compiler requires a branch for every Kind value.
    val item:GiftItem? = when(this.kind){
        Kind.DIAMOND -> GiftItem.Diamond(quantity = this.quantity?:1)
        Kind.GOLD -> GiftItem.Coins(quantity = this.quantity?:1)
        // The bonus level is derived from the lock's item id string by ImageUrls.toSizeEnum, not
        // from a separate field.
        Kind.RED_BOOST -> GiftItem.WeltaVik(quantity = this.quantity?:1, level = ImageUrls.toSizeEnum(this.itemIdStr))
        Kind.BLOCKER -> GiftItem.Blocker(quantity = this.quantity?:1, level = ImageUrls.toSizeEnum(this.itemIdStr))
        Kind.NITRO -> GiftItem.LivePass(quantity = this.quantity?:1)
        Kind.ON_CARD -> {
            val card = this.item?.onCard
            if(card != null){
                // The card's level becomes rarity. A missing team gives an empty title and an
                // empty image URL rather than null. Null bonuses become 0f, and the null counts go
                // through orZero.
                GiftItem.Card(
                    id = card.id,
                    title = card.team?.name ?: "",
                    rarity = orZero(card.level),
                    imageUrl = card.team?.shirtUrlHome ?: "",
                    bonus = card.bonusCurrentLevel?.toFloat() ?: 0f,
                    bonusNextLevel = card.bonusNextLevel?.toFloat() ?: 0f,
                    userQuantity = orZero(card.userQuantity),
                    userLevel = orZero(card.userLevel),
                    quantityNextLevel = orZero(card.cardsQuantityNextLevel),
                    serialNumber = "#"+card.printed,
                    stock = orZero(card.stock),
                    printed = orZero(card.printed)
                )
            }else{
                AppLog.forest.log("GiftLock.Item Must be an card -> "+this.item)
                null
            }
        }
        Kind.ON_ASSET_2D_CATALOG_ITEM -> {
            val assetx2d = this.item?.onAsset2dCatalogItem
            if(assetx2d != null) {
                // The model URL is preferred over the thumbnail. Title and category keep their
                // defaults, and the GraphQL rarity is mapped to 1 through 4.
                GiftItem.AssetBranodor(
                    id = assetx2d.id,
                    imageUrl = assetx2d.model ?: assetx2d.thumbnail,
                    rarity = assetx2d.rarity.mapRarity()
                )
            }else{
                AppLog.forest.log("GiftLock.Item Must be an card -> "+this.item)
                null
            }
        }
        Kind.ON_ASSET_AVATAR -> {
            val assetavatar = this.item?.onAssetAvatar
            if(assetavatar != null) {
                // Avatars keep the default rarity 1 and an empty title.
                GiftItem.AssetBranodor(
                    id = assetavatar.id,
                    imageUrl = assetavatar.avatarUrl
                )
            }else{
                AppLog.forest.log("GiftLock.Item Must be an card -> "+this.item)
                null
            }
        }
        Kind.IS_PHYSICAL_GOODIE -> {
            val physicalGoodie = this.item?.onPhysicalGoodie
            if(physicalGoodie != null){
                GiftItem.PhysicalGoody(name = physicalGoodie.title?:"",urlImage = physicalGoodie.rewardPicture,quantity = this.quantity?:1)
            }else{
                AppLog.forest.log("GiftLock.Item Must be an card -> "+this.item)
                null
            }

        }

        Kind.BET_LOCK -> null//ignored
        Kind.UNKNOWN__ -> null
    }

    // A null item drops the whole lock. Otherwise srcKey is passed through unchanged.
    return item?.let { GiftLock(quantity = this.quantity?:1, srcKey = this.srcKey, item = it) }
}

/** The lock's GraphQL type under the Kind this mapper switches on; a type with no gift (Unknown, Rewards) reads as UNKNOWN__. */
private val GraphqlGiftLock.kind: Kind
    get() = when (type) {
        GiftLockType.Coins -> Kind.GOLD
        GiftLockType.Diamonds -> Kind.DIAMOND
        GiftLockType.LivePass -> Kind.NITRO
        GiftLockType.Reds -> Kind.RED_BOOST
        GiftLockType.Blockers -> Kind.BLOCKER
        GiftLockType.Cards -> Kind.ON_CARD
        GiftLockType.Asset2d -> Kind.ON_ASSET_2D_CATALOG_ITEM
        GiftLockType.AssetProps -> Kind.ON_ASSET_AVATAR
        else -> Kind.UNKNOWN__
    }

/**
 * RARE maps to 2, EPIC to 3 and LEGEND to 4, while null and every other Rarity value map to 1.
 */
fun Rarity?.mapRarity(): Int {
    return when (this) {
        Rarity.RARE -> 2
        Rarity.EPIC -> 3
        Rarity.LEGEND -> 4
        else -> 1 // Valor por defecto
    }
}
