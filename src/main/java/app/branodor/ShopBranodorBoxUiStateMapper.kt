/*
 * Converts one ShopItem.AssetListItem into the card state that ShopBranodorBox draws. The price
 * comes from the featured flag and the purchase type, every asset feeds the avatar row, and the
 * subcategory list keeps only non-background assets in zIndex order. The caller supplies
 * isLoading, which is copied through, and isFirstPurchase, which steers both the price and the
 * club styling.
 */
package app.branodor

import app.avatar4.AvatarRendererItem
import app.purchase.BoxAction
import app.rarity.AssetRarity
import app.shop5.PriceOption
import app.reward4.Rarity as ShopAssetRarity
import app.shopitem.ShopItem

/**
 * Holds no state, so toUiState depends only on its arguments.
 */
object ShopBranodorBoxUiStateMapper {

    fun toUiState(bundle: ShopItem.AssetListItem, isLoading: Boolean, isFirstPurchase: Boolean): ShopBranodorBoxUiState {

        // Featured bundles always show UnlockPrice, whatever their purchase type, and ShopBranodorBox
        // makes UnlockPrice boxes non-clickable.
        val priceOption: PriceOption = if (bundle.isFeatured) {
            PriceOption.UnlockPrice
        } else {
            // On a first purchase, coin and diamond prices use clubAmount when present and amount
            // otherwise. For example, clubAmount 50 and amount 100 give 50 the first time and 100
            // afterwards.
            when (val action = bundle.purchaseType) {
                is BoxAction.LevelAction -> PriceOption.CoinsPrice(price = if (isFirstPurchase) action.clubAmount ?: action.amount else action.amount)
                is BoxAction.CountAction -> PriceOption.DiamondsPrice(price = if (isFirstPurchase) action.clubAmount ?: action.amount else action.amount)
                is BoxAction.ProductAction -> PriceOption.RealMoneyPrice(action.price.formatted)
                is BoxAction.DefaultAction -> PriceOption.FreePrice
            }
        }

        // endDate is always null, so mapped cards never show the countdown chip. isClub is true
        // only on a first purchase of a coin or diamond box with a non-null clubAmount, the same
        // test that picks the club price for non-featured boxes; for example clubAmount 50 on a
        // first purchase gives price 50 and the dark club bar.
        return ShopBranodorBoxUiState(
            boxId = bundle.id,
            endDate = null,
            title = bundle.title,
            assets = bundle.assets.map { AvatarRendererItem(assetUrl = it.url) },
            price = priceOption,
            subcategories = bundle.assets
                .filter { !it.isBackground }
                .sortedBy { it.zIndex }
                .map {
                    // sortedBy is stable, so assets with equal zIndex keep their original order;
                    // for example a background at zIndex 0 plus items at 2 and 1 give two entries,
                    // the zIndex 1 item first.
                    BranodorCategoryItemUiState(
                        rarity = when (it.rarity) {
                            // Each shop rarity maps to its same-named UI rarity, with BASIC
                            // becoming Basics.
                            ShopAssetRarity.BASIC -> AssetRarity.Basics
                            ShopAssetRarity.LIMITED -> AssetRarity.Limited
                            ShopAssetRarity.RARE -> AssetRarity.Rare
                            ShopAssetRarity.LEGENDARY -> AssetRarity.Legendary
                        },
                        url = it.subCategoryUrlId
                    )
                },
            isLoading = isLoading,
            isClub = isFirstPurchase && when (val action = bundle.purchaseType) {
                is BoxAction.CountAction -> action.clubAmount != null
                is BoxAction.LevelAction -> action.clubAmount != null
                else -> false
            }
        )
    }

}
