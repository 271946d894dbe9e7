/*
 * Models shop offers as a sealed hierarchy in which every member carries an id, a BoxAction
 * purchase type and a type name. Plain, counter and asset-list items add little to that, while
 * Pack adds the display data for bundles, and its two subclasses differ in whether they carry a
 * scroll anchor.
 */
package app.shopitem

import app.media.ImageLink
import app.purchase.BoxAction
import app.reward4.Reward

/**
 * Each subclass constructor passes these base fields through unchanged.
 */
sealed class ShopItem(
    val id: String,
    val purchaseType: BoxAction,
    val typeName: String
) {
    class PlainItem(id: String, purchaseType: BoxAction, typeName: String) :
        ShopItem(id, purchaseType, typeName)

    /**
     * The count is stored as given, with no range check.
     */
    class CounterItem(id: String, purchaseType: BoxAction, typeName: String, val count: Int) :
        ShopItem(id, purchaseType, typeName)

    /**
     * Assets keep their given order, and each BoxAsset carries its own zIndex and isBackground
     * values.
     */
    class AssetListItem(
        val title: String,
        val assets: List<BoxAsset>,
        val isFeatured: Boolean,
        id: String,
        purchaseType: BoxAction,
        typeName: String
    ) : ShopItem(id, purchaseType, typeName)

    /**
     * The anchor and anchorPosition fields are nullable here so SmallImagePack can pass null,
     * while AnchoredPack requires both; endDate defaults to null.
     */
    sealed class Pack(
        id: String,
        purchaseType: BoxAction,
        typeName: String,
        val title: String,
        val icon: ImageLink?,
        val backgroundImage: String,
        val anchor: SectionGroup?,
        val anchorPosition: ScrollPosition?,
        val order: Int,
        val label: String?,
        val items: List<Reward>,
        val pin: BundlePin?,
        val toolbarColor: String,
        /** When a limited offer ends (the box's starterEndDatetime), else null. */
        val endDate: h90.h_2? = null
    ) : ShopItem(id, purchaseType, typeName) {

        /**
         * Passes null for both anchor fields; pin and endDate may be omitted and then default to
         * null.
         */
        class SmallImagePack(
            id: String,
            purchaseType: BoxAction,
            typeName: String,
            title: String,
            icon: ImageLink?,
            backgroundImage: String,
            order: Int,
            label: String?,
            items: List<Reward>,
            pin: BundlePin? = null,
            toolbarColor: String,
            val smallImageUrl: String,
            val badge: ImageLink?,
            endDate: h90.h_2? = null
        ) : Pack(
            id,
            purchaseType,
            typeName,
            title,
            icon,
            backgroundImage,
            null,
            null,
            order,
            label,
            items,
            pin,
            toolbarColor,
            endDate
        ) {
            /**
             * This is not a constructor parameter, so every SmallImagePack reports false.
             */
            val isAnimated: Boolean = false
        }

        /**
         * Unlike SmallImagePack, pin has no default and must be given, even if null; isHighlighted
         * is the only added field.
         */
        class AnchoredPack(
            id: String,
            purchaseType: BoxAction,
            typeName: String,
            title: String,
            icon: ImageLink?,
            backgroundImage: String,
            anchor: SectionGroup,
            anchorPosition: ScrollPosition,
            order: Int,
            label: String?,
            items: List<Reward>,
            pin: BundlePin?,
            toolbarColor: String,
            val isHighlighted: Boolean,
            endDate: h90.h_2? = null
        ) : Pack(
            id,
            purchaseType,
            typeName,
            title,
            icon,
            backgroundImage,
            anchor,
            anchorPosition,
            order,
            label,
            items,
            pin,
            toolbarColor,
            endDate
        )
    }
}
