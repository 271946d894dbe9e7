/*
 * Turns one Box from the GraphQL layer into the ShopItem the store shows, or into null.
 * createSection first works out a purchase action from the payment type, matching money boxes
 * against the loaded product list. It then chooses the item shape from the section type. Avatar
 * bundle and carousel sections both go through createListSection and differ only in the highlight
 * flag. Nothing is kept between calls, so the result depends only on the arguments.
 */
package app.boxes

import app.billing.Product
import app.purchase.BoxAction
import app.purchase.BoxAction.CountAction
import app.purchase.BoxAction.DefaultAction
import app.purchase.BoxAction.LevelAction
import app.purchase.BoxAction.ProductAction
import app.graphql2.Box
import app.inputs.Justification
import app.inputs.PaymentType
import app.inputs.Position
import app.inputs.PositionAnchor
import app.inputs.Rarity
import app.inputs.SectionType
import app.reward4.Rarity as R4Rarity
import app.shopitem.BoxAsset
import app.shopitem.BundlePin
import app.shopitem.ScrollPosition
import app.shopitem.SectionGroup
import app.shopitem.ShopItem
import app.shopitem.ShopItem.AssetListItem
import app.shopitem.ShopItem.CounterItem
import app.shopitem.ShopItem.Pack
import app.shopitem.ShopItem.PlainItem
import app.ui.spanned.orZero
import app.util.orFalse

/**
 * Returns null when no purchase action can be built or the section type has no shape. boxUnlock
 * holds box ids that make a horizontal section featured.
 */
fun createSection(
    box: Box,
    products: List<Product>,
    boxUnlock: List<String>
): ShopItem? {

    val action: BoxAction? = when (box.paymentType) {
        // A money box needs a product whose id equals the box's externalId. If products lacks it,
        // the action is null and the whole section is dropped, not shown without a price.
        PaymentType.money -> products.find { it.id == box.externalId }?.let { p ->
            ProductAction(p.price, p.id, box.externalIdClub, box.externalIdDiscount.orEmpty())
        }

        // A missing amount gives no action, so the coin box is dropped.
        PaymentType.coin -> box.amount?.let {
            LevelAction(it.toInt(), box.clubAmount)
        }

        // This follows the coin rule but wraps the amount in CountAction instead of LevelAction.
        PaymentType.mafcoin -> box.amount?.let {
            CountAction(it.toInt(), box.clubAmount)
        }

        PaymentType.free -> DefaultAction
        PaymentType.none, PaymentType.UNKNOWN__ -> null
    }

    // The section type is only looked at once an action exists, so an unpriced box never reaches
    // the branches below.
    return action?.let { boxAction ->
        when (box.type) {
            // The count comes from the first item's quantity only. It is 0 when items is null or
            // empty, or when that quantity is null.
            SectionType.freesection -> CounterItem(
                id = box.id,
                purchaseType = boxAction,
                typeName = box.type.name,
                count = box.items?.firstOrNull()?.quantity.orZero()
            )

            SectionType.strip -> PlainItem(
                id = box.id,
                purchaseType = boxAction,
                typeName = box.type.name
            )

            SectionType.horizontal -> AssetListItem(
                title = box.name.orEmpty(),
                assets = box.items?.mapNotNull {
                    // Null entries and items that are not 2D catalog assets are skipped, so assets
                    // can be shorter than items.
                    it?.item?.onAsset2dCatalogItem
                }?.map {
                    BoxAsset(
                        url = it.thumbnail.orEmpty(),
                        rarity = when (it.rarity) {
                            // Only these three rarities carry over. Any other value, null
                            // included, becomes BASIC.
                            Rarity.LEGENDARY -> R4Rarity.LEGENDARY
                            Rarity.LIMITED -> R4Rarity.LIMITED
                            Rarity.RARE -> R4Rarity.RARE
                            else -> R4Rarity.BASIC
                        },
                        subCategoryUrlId = it.parentSubCategory?.icon.orEmpty(),
                        zIndex = it.parentSubCategory?.zIndex.orZero(),
                        isBackground = it.parentSubCategory?.isBackgrounds.orFalse()
                    )
                }.orEmpty(),
                isFeatured = boxUnlock.contains(box.id),
                id = box.id,
                purchaseType = boxAction,
                typeName = box.type.name
            )

            // A pin is built unless isPinEnabled is exactly false, so a null flag still shows it.
            // A null or blank color falls back to "#00FFFFFF", whose alpha byte is zero.
            SectionType.bundle -> Pack.SmallImagePack(
                id = box.id,
                purchaseType = boxAction,
                typeName = box.type.name,
                title = box.name.orEmpty(),
                icon = null,
                smallImageUrl = box.imageUrl.orEmpty(),
                order = box.positionOrder.orZero(),
                label = box.description,
                items = box.items?.mapNotNull {
                    // Null entries are dropped before conversion.
                    it?.let(::toCardItem)
                }.orEmpty(),
                pin = if (box.isPinEnabled != false) BundlePin(
                    url = box.pinImageUrl.orEmpty(),
                    order = box.pinOrder,
                    isAtLeft = box.pinPosition == Justification.left
                ) else null,
                toolbarColor = box.color.takeIf { !it.isNullOrBlank() } ?: "#00FFFFFF",
                backgroundImage = box.imageUrl.orEmpty(),
                badge = null,
                endDate = box.starterEndDatetime
            )

            // Avatar bundles are the highlighted variant of the anchored list pack.
            SectionType.avatarbundle -> createListSection(
                box,
                true,
                boxAction
            )

            // These types give null even when the payment produced a valid action.
            SectionType.lottery,
            SectionType.button,
            SectionType.bag,
            SectionType.UNKNOWN__ -> null

            // Carousels use the same anchored pack without highlighting.
            SectionType.carouselv2 -> createListSection(
                box,
                false,
                boxAction
            )
        }
    }
}

/**
 * Builds an AnchoredPack whose pin, color and item rules match the bundle branch.
 */
fun createListSection(
    box: Box,
    isHighlighted: Boolean,
    action: BoxAction
) = Pack.AnchoredPack(
    id = box.id,
    purchaseType = action,
    typeName = box.type.name,
    title = box.name.orEmpty(),
    icon = null,
    backgroundImage = box.imageUrl.orEmpty(),
    anchor = when (box.positionAnchor) {
        // Only the five listed anchors map directly. Any other anchor, or null, lands in
        // COLLECTIONS.
        PositionAnchor.bag -> SectionGroup.BAGS
        PositionAnchor.dailyDeals -> SectionGroup.DAILY_DEALS
        PositionAnchor.telsaTo -> SectionGroup.SUPER_PASS
        PositionAnchor.cardPacks -> SectionGroup.CARDS_PACKS
        PositionAnchor.bonuses -> SectionGroup.BONUSES
        else -> SectionGroup.COLLECTIONS
    },
    anchorPosition = when (box.positionInSection) {
        // Only below_subcat scrolls to BELOW. Every other value, null included, gives ABOVE.
        Position.below_subcat -> ScrollPosition.BELOW
        else -> ScrollPosition.ABOVE
    },
    order = box.positionOrder.orZero(),
    label = box.description,
    items = box.items?.mapNotNull {
        // Null items are skipped, so the pack may hold fewer cards than box.items.
        it?.let(::toCardItem)
    }.orEmpty(),
    pin = if (box.isPinEnabled != false) BundlePin(
        url = box.pinImageUrl.orEmpty(),
        order = box.pinOrder,
        isAtLeft = box.pinPosition == Justification.left
    ) else null,
    toolbarColor = box.color.takeIf { !it.isNullOrBlank() } ?: "#00FFFFFF",
    isHighlighted = isHighlighted,
    endDate = box.starterEndDatetime
)
