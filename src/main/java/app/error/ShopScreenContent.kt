/*
 * Calls ShopScreenKt.ShopSectionList again with arguments captured at construction, taking only
 * the composer from each invoke. The stored changed value goes through l2_2.a after ORing in its
 * lowest bit, changed1 goes through l2_2.a as stored, and defaults is passed on untouched.
 */
package app.error

import androidx.compose.ui.Modifier
import com.evrobex.selmenix.shop.ui.ShopScreenKt
import com.selmenix.libraries.navigation.domain.RewardsUiState
import club.zenvinex.ShopEvent
import d1.l2_2
import d1.m_2
import app.image.ShopCollectionUi
import app.sections.Section

class ShopScreenContent(
    private val modifier: Modifier,
    private val lazyListState: f0.h0_2,
    private val items: List<Section>,
    private val onRefresh: () -> Unit,
    private val onSearchChange: (String) -> Unit,
    private val onPurchase: (ShopCollectionUi.Metadata) -> Unit,
    private val onSignIn: () -> Unit,
    private val onPurchaseComplete: (ShopCollectionUi.Metadata) -> Unit,
    private val onPromoClick: () -> Unit,
    private val onHelpClick: () -> Unit,
    private val onCloseClick: () -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val onCategorySelected: (String) -> Unit,
    private val onOfferRetry: () -> Unit,
    private val onLinkDismiss: () -> Unit,
    private val onOfferClick: (String) -> Unit,
    private val onOfferDismiss: () -> Unit,
    private val onItemTap: (String) -> Unit,
    private val onBundleSelected: (ShopEvent) -> Unit,
    private val onRewardsSelected: (RewardsUiState) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changedFlags: Int) {
        // Arguments are positional and must follow ShopSectionList's order, which differs from
        // this class's field grouping in ShopListBuilder; for example, onItemTap sits between
        // onOfferDismiss and onBundleSelected, so a reordered field here silently sends a callback
        // to the wrong slot.
        ShopScreenKt.ShopSectionList(
            modifier, lazyListState, items, onRefresh, onSearchChange, onPurchase, onSignIn, onPurchaseComplete,
            onPromoClick, onHelpClick, onCloseClick, onLinkClick, onCategorySelected, onOfferRetry, onLinkDismiss,
            onOfferClick, onOfferDismiss, onItemTap, onBundleSelected, onRewardsSelected, composer,
            l2_2.a(changed or 1), l2_2.a(changed1), defaults
        )
    }
}
