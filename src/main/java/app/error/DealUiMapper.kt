/*
 * Maps a small image pack to the bag UI model, deriving an obtained flag from the given purchases
 * and filling prices from the pack's pricing details.
 */
package app.error

import app.bag.model.BagUi
import bags.LocalContentBag
import app.shopitem.ShopItem

internal fun ShopItem.Pack.SmallImagePack.toDealUiModel(
    purchases: Set<LocalContentBag>,
): BagUi {
    // Without a date the pack cannot be matched against a purchase and counts as not obtained
    val obtained = purchases.isNotEmpty() && this.date
        ?.let {
            !purchases
                .contains(
                    LocalContentBag(
                        type = this.packType,
                        purchasedAt = it.toString(),
                    ),
                )
        } ?: false
    // The tag shows only for a discounted pack not flagged obtained; a missing price becomes an
    // empty string, and the original price is sent only with a discount.
    return BagUi(
        title = title,
        entity = entity,
        tag = hasDiscount && !obtained,
        obtained = obtained,
        price = pricing.details()?.price?.formatted.orEmpty(),
        ogPrice = if (hasDiscount) pricing.details()?.originalPrice?.formatted else null,
        meta = BagUi.Metadata(packType = packType),
    )
}
