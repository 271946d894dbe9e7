/*
 * Turns shop items and their purchase actions into analytics event objects for the box purchase
 * flow. The two BoxAction extensions pick a currency category and a display price for each action
 * variant. The four ShopItem extensions build SuccessBuyBox, FailConfirmBox, SuccessConfirmBox and
 * TapBuyBox, and each one repeats the same product id derivation. Only SuccessBuyBox and TapBuyBox
 * also call the BoxAction mappers for price and currency. Only SmallImagePack items can supply a
 * product id or offer flag; every other item gets "" and false.
 */
package app.box.events

import app.shopitem.ShopItem
import app.shopitem.TelsaTo
import app.purchase.BoxAction

object BoxMappers {

    /**
     * The when has no else branch, so it must cover every BoxAction variant, and a new variant has
     * to be handled here and in toDisplayValue.
     */
    fun BoxAction.toBoxType(): CurrencyType {
        return when (this) {
            is BoxAction.CountAction -> CurrencyType.DIAMONDS
            is BoxAction.LevelAction -> CurrencyType.COINS
            is BoxAction.ProductAction -> CurrencyType.FIAT
            BoxAction.DefaultAction -> CurrencyType.FREE
        }
    }

    fun BoxAction.toDisplayValue(): String {
        return when (this) {
            is BoxAction.CountAction -> count.toString()
            is BoxAction.LevelAction -> level.toString()
            is BoxAction.ProductAction -> if (isOffer) {
                // An offer product with a null offerPrice gives an empty string; it does not fall
                // back to the regular price.
                offerPrice?.formatted ?: ""
            } else {
                price.formatted
            }
            // The default action always shows "0", matching its FREE currency category.
            BoxAction.DefaultAction -> "0"
        }
    }

    fun ShopItem.toBoxModel(): SuccessBuyBox {
        // The safe cast gives null for any other ShopItem subtype, which makes isAnimated false
        // and productId "" further down.
        val pack = this as? ShopItem.Pack.SmallImagePack
        val isAnimated = pack?.isAnimated ?: false
        // Offer products report offerProductId and the others report productId; a null from
        // asProductAction gives "".
        val productId = pack?.purchaseType?.asProductAction()?.let { product ->
            if (product.isOffer) {
                product.offerProductId
            } else {
                product.productId
            }

        } ?: ""
        // hasOffer comes from the pack's animation flag, while price and currency come from the
        // item's own purchaseType.
        return SuccessBuyBox(
            boxId = id,
            hasOffer = isAnimated,
            productId = productId,
            type = typeName,
            price = purchaseType.toDisplayValue(),
            currencyType = purchaseType.toBoxType()
        )
    }

    fun ShopItem.toFailConfirmBox(): FailConfirmBox {
        val pack = this as? ShopItem.Pack.SmallImagePack
        val isAnimated = pack?.isAnimated ?: false
        val productId = pack?.purchaseType?.asProductAction()?.let { product ->
            if (product.isOffer) {
                product.offerProductId
            } else {
                product.productId
            }

        } ?: ""
        return FailConfirmBox(
            boxId = id,
            productId = productId,
            type = typeName,
            hasOffer = isAnimated,
        )
    }
    fun ShopItem.toBoxSummary(): SuccessConfirmBox {
        val pack = this as? ShopItem.Pack.SmallImagePack
        val isAnimated = pack?.isAnimated ?: false
        val productId = pack?.purchaseType?.asProductAction()?.let { product ->
            if (product.isOffer) {
                product.offerProductId
            } else {
                product.productId
            }

        } ?: ""
        return SuccessConfirmBox(
            boxId = id,
            productId = productId,
            type = typeName,
            hasOffer = isAnimated
        )
    }

    fun ShopItem.toBoxModelWithType(type: TelsaTo?): TapBuyBox {
        val pack = this as? ShopItem.Pack.SmallImagePack
        val isAnimated = pack?.isAnimated ?: false
        val productId = pack?.purchaseType?.asProductAction()?.let { product ->
            if (product.isOffer) {
                product.offerProductId
            } else {
                product.productId
            }

        } ?: ""
        return TapBuyBox(
            boxId = id,
            hasOffer = isAnimated,
            productId = productId,
            type = typeName,
            currencyType = purchaseType.toBoxType(),
            telsaToOrigin = type,
            price = purchaseType.toDisplayValue(),
        )
    }
}
