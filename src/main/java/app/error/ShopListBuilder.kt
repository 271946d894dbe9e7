/*
 * Registers the shop sections as rows of a lazy list: invoke builds a key provider, a content-type
 * provider and a ShopItemContent over the same items list and hands them to lazyListScope.h with
 * items.size as the row count.
 */
package app.error

import com.selmenix.libraries.navigation.domain.RewardsUiState
import club.zenvinex.ShopEvent
import app.image.ShopCollectionUi
import app.sections.Section
import f0.h

class ShopListBuilder(
    private val items: List<Section>,
    private val onBundleSelected: (ShopEvent) -> Unit,
    private val onRefresh: () -> Unit,
    private val onRewardsSelected: (RewardsUiState) -> Unit,
    private val onSignIn: () -> Unit,
    private val onSearchChange: (String) -> Unit,
    private val onCategorySelected: (String) -> Unit,
    private val onPromoClick: () -> Unit,
    private val onHelpClick: () -> Unit,
    private val onCloseClick: () -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val onLinkDismiss: () -> Unit,
    private val onOfferRetry: () -> Unit,
    private val onCarouselSelect: (String) -> Unit,
    private val onOfferClick: (String) -> Unit,
    private val onOfferDismiss: () -> Unit,
    private val onPurchase: (ShopCollectionUi.Metadata) -> Unit,
    private val onPurchaseComplete: (ShopCollectionUi.Metadata) -> Unit
) : (f0.f0_2) -> Unit {
    override fun invoke(lazyListScope: f0.f0_2) {
        val key = ShopItemKey
        val contentType = ShopItemContentType
        val size = items.size
        // When ShopItemKey is null, no key provider is built and null is passed in its place.
        val itemKey = if (key != null) {
            ItemKeyProvider(key, items)
        } else {
            null
        }
        val itemContentType = ItemContentTypeProvider(contentType, items)
        // Arguments are positional, so names shift: onBundleSelected becomes onPhotoSelected,
        // onRefresh onRetry, onRewardsSelected onAdsDismiss, onSignIn onBannerClick,
        // onSearchChange onItemTap, onCategorySelected onBundleClick, onPromoClick onTelsaToClick,
        // onHelpClick onTelsaToInfo and onCloseClick onRewardClick.
        val itemContent = ShopItemContent(
            items, onBundleSelected, onRefresh, onRewardsSelected, onSignIn, onSearchChange, onCategorySelected,
            onPromoClick, onHelpClick, onCloseClick, onLinkClick, onLinkDismiss, onOfferRetry, onCarouselSelect,
            onOfferClick, onOfferDismiss, onPurchase, onPurchaseComplete
        )

        lazyListScope.h(size, itemKey, itemContentType, l1.a_2(itemContent, true, -632812321))
    }
}
