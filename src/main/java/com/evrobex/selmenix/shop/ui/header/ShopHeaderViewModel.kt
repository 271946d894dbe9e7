/*
 * Turns eight shop-anchor flows into an ordered list of header anchor items, then pairs that list
 * with a debug flag and club membership to form the header state. The inner combine passes its
 * values as one array, so the order of the flows and the order of the positional casts must stay
 * in step. Four anchors appear only when their source reports them visible, while the daily deals,
 * bonuses and cards anchors are always appended last. The result is a StateFlow that starts from a
 * default ShopHeaderUi and keeps upstream collection alive for three seconds after the last
 * subscriber leaves.
 */
package com.evrobex.selmenix.shop.ui.header

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.category.ShopAnchorUi
import app.category.ShopCategory
import app.category.ShopHeaderUi
import club.ClubSubscriptionManager
import com.selmenix.squad.R
import app.debug.DebugFlags
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.section.DealSelection
import app.section.ShopAnchor
import app.state.BoolHolder
import app.state.BoolState
import app.state.ClubFlags
import app.state.FlagPair
import app.state.ListFlags
import app.state.NullableState
import app.state.PairedFlags
import app.state.ReadOnlyFlag

class ShopHeaderViewModel(
    clubAnchorManager: ClubFlags,
    collectionsAnchorManager: ListFlags,
    telsaToAnchorManager: PairedFlags,
    dailyDealsAnchorDotManager: BoolState,
    bagsAnchorManager: FlagPair,
    bonusesAnchorDotManager: ReadOnlyFlag,
    cardsPackAnchorDotManager: BoolHolder,
    selectedAnchorManager: NullableState,
    getCoreMechanic: DebugFlags,
    clubManager: ClubSubscriptionManager
) : ViewModel() {

    /**
     * The outer combine sets the header's third value to the negation of membership, so it is true
     * only for users who are not club members.
     */
    val state = combine(
        combine(
            clubAnchorManager.combined,
            collectionsAnchorManager.combined,
            telsaToAnchorManager.combined,
            dailyDealsAnchorDotManager.flow,
            bagsAnchorManager.combined,
            bonusesAnchorDotManager.flag,
            cardsPackAnchorDotManager.flow,
            selectedAnchorManager.flow,
        ) { values ->
            // values arrive in the order of the flows above
            val clubAnchor = values[0] as ShopAnchor
            // Index 1 is the collections manager's flow, and this anchor maps to
            // ShopCategory.COLLECTIONS.
            val packsAnchor = values[1] as ShopAnchor
            val telsaToAnchor = values[2] as ShopAnchor
            val dealsDotState = values[3] as Boolean
            val bagsAnchor = values[4] as ShopAnchor
            val bonusesAnchor = values[5] as Boolean
            val cardsPackDotState = values[6] as Boolean
            // A null selection matches no DealSelection, so every anchor then uses its unselected
            // drawable.
            val selectedAnchor = values[7] as DealSelection?
            ArrayList<ShopAnchorUi>().apply {
                // Each with block reads isVisible and showDot from its anchor and picks the
                // selected drawable only when the selection matches. The club anchor is filed
                // under ShopCategory.ALL.
                with(clubAnchor)   { if (isVisible) add(ShopAnchorUi(if(selectedAnchor == DealSelection.CLUB_BANNER) R.drawable.ic_shop_anchor_club_selected else R.drawable.ic_shop_anchor_club, showDot, ShopCategory.ALL)) }
                with(packsAnchor) { if (isVisible) add(ShopAnchorUi(if(selectedAnchor == DealSelection.COLLECTIONS) R.drawable.ic_shop_anchor_collections_selected else R.drawable.ic_shop_anchor_collections, showDot, ShopCategory.COLLECTIONS)) }
                with(telsaToAnchor) { if (isVisible) add(ShopAnchorUi(if(selectedAnchor == DealSelection.SUPER_PASS) R.drawable.ic_shop_anchor_super_pass_selected else R.drawable.ic_shop_anchor_super_pass, showDot, ShopCategory.SUPER_PASS)) }
                with(bagsAnchor)      { if (isVisible) add(ShopAnchorUi(if(selectedAnchor == DealSelection.BAGS) R.drawable.ic_shop_anchor_bags_selected else R.drawable.ic_shop_anchor_bags, showDot, ShopCategory.BAGS_CHESTS)) }

                // For example, a BONUSES selection switches only backgroundResId2 to its selected
                // variant, and the other two keep their plain drawables.
                val backgroundResId1 = if(selectedAnchor == DealSelection.DAILY_DEALS) R.drawable.ic_shop_anchor_daily_deals_selected else R.drawable.ic_shop_anchor_daily_deals
                val backgroundResId2 = if(selectedAnchor == DealSelection.BONUSES) R.drawable.ic_shop_anchor_boost_blockers_selected else R.drawable.ic_shop_anchor_boost_blockers
                val backgroundResId3 = if(selectedAnchor == DealSelection.CARDS_PACKS) R.drawable.ic_shop_anchor_cards_selected else R.drawable.ic_shop_anchor_cards

                // These three are added unconditionally after the optional ones. With all four
                // optional anchors hidden the list holds 3 items, and with all of them visible it
                // holds 7.
                addAll(
                    listOf(
                        ShopAnchorUi(backgroundResId1, dealsDotState, ShopCategory.DAILY),
                        ShopAnchorUi(backgroundResId2, bonusesAnchor, ShopCategory.BONUS),
                        ShopAnchorUi(backgroundResId3, cardsPackDotState, ShopCategory.CARDS_PACKS)
                    )
                )
            }
        },
        getCoreMechanic.debugEnabled,
        clubManager.membershipFlow
    ) { anchors, enabled, isClubMember ->  ShopHeaderUi(anchors, enabled, !isClubMember) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), ShopHeaderUi())
}
