/*
 * Combines the latest values of the shop's source flows into one ShopScreenState. It unpacks a
 * fixed-position array, starts background refreshes for expired deals or diamond offers, and has
 * the view model's state factory build the item list. It then updates the shared section index map
 * and emits a non-loading state. The sectionIndexMap belongs to the view model and is changed here
 * on every combination, so it tracks the section positions of the most recently emitted items.
 */
package com.evrobex.selmenix.shop.ui

import androidx.lifecycle.viewModelScope
import notifications.DailyDealNotificationDto
import ch.DealsResponse
import ch.ShopScreenState
import app.cardpack.ui.CardPackDetailsUi
import app.boost.Boost
import ph.TierBadge
import q70.a1_2
import app.competition.models.UserModel
import app.section.DealSelection
import rz.ChallengeCheck
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui4.matches

class ShopStateCombiner(
    private val viewModel: ShopViewModel
) : suspend (FlowCollector<ShopScreenState>, Array<Any?>) -> Unit {
    /**
     * Each slot is cast to the type listed beside it, so the values array must follow this exact
     * order; slot 2 is never read.
     */
    override suspend fun invoke(collector: FlowCollector<ShopScreenState>, values: Array<Any?>) {
        // 0  DealsResponse
        val dealsResponse    = values[0] as DealsResponse
        // 1  UserModel
        val user             = values[1] as UserModel
        // 2  Unit (heartbeat)
        // 3  List<Boost>
        val boosts           = values[3] as List<Boost>
        // 4  List<SpecialDeal>
        val specialDeals     = values[4] as List<SpecialDeal>
        // 5  DailyDealNotificationDto?
        val dailyDealNotif   = values[5] as DailyDealNotificationDto?
        // 6  Boolean (isPremium)
        val isPremium        = values[6] as Boolean
        // 7  CardPackDetailsUi?
        val cardPackDetails  = values[7] as CardPackDetailsUi?
        // 8  TierBadge?
        val tierBadge        = values[8] as TierBadge?
        // 9  String? (topBanner)
        val topBanner        = values[9] as String?
        // 10 List<CollectionTileUi>
        val collectionTiles  = values[10] as List<CollectionTileUi>
        // 11 Boolean (firstLoad)
        val firstLoad        = values[11] as Boolean
        // 12 Set<BonusPackState>
        val specialBonusDetails = values[12] as Set<BonusPackState>
        // 13 String? (saleAd)
        val saleAd           = values[13] as String?
        // 14 Boolean (showSaleSection)
        val showSaleSection  = values[14] as Boolean

        // Launch a deals refresh when one is due
        if (matches(dealsResponse.deals) { it.hasExpired() }) {
            // The refresh runs in its own coroutine, so emitting the state does not wait for it; a
            // new one is started on every combination for which matches still reports expired
            // entries.
            viewModel.viewModelScope.launch(
                a1_2.a,
                block = RefreshTaskRunner(viewModel)
            )
        }

        // Launch a diamond offers refresh when one is due
        if (matches(dealsResponse.diamondDeals) { it.hasExpired() }) {
            viewModel.viewModelScope.launch(
                a1_2.a,
                block = DiamondsEventHandler(viewModel)
            )
        }

        // Build shop items
        val items = viewModel.stateFactory.buildShopItems(
            boosts               = boosts,
            isPremium            = isPremium,
            specialDeals         = specialDeals,
            saleAd               = topBanner,
            dealsResponse        = dealsResponse,
            newCards             = user.newCards,
            dailyDealNotification= dailyDealNotif,
            products             = collectionTiles,
            saleStatus           = ChallengeCheck.collectBoosts(user),
            showExclusiveRowHint = firstLoad,
            specialOffer         = specialBonusDetails,
            exclusiveOfferId     = listOfNotNull(saleAd),
            showSaleSection      = showSaleSection
        )

        // Build section index map
        val sectionIndexMap = viewModel.sectionIndexMap
        // Holds the keys already seen in this pass, so only the first item of each section sets
        // that section's index.
        val newKeys = mutableSetOf<DealSelection>()
        items.forEachIndexed { index, state ->
            val key = state.sectionKey
            if (key !in newKeys) {
                val existingIndex = sectionIndexMap[key]
                // Writes only when the index changed; for example, keys A, A, B at indices 0, 1, 2
                // give A→0 and B→2.
                if (existingIndex != index) {
                    sectionIndexMap[key] = index
                }
            }
            newKeys += key
        }
        // Drops sections that no longer appear in the items, so stale keys never point at old
        // positions.
        sectionIndexMap.keys.retainAll(newKeys)

        // loading is always false here, and firstLoad serves both as the free-refresh flag and as
        // the exclusive row hint.
        collector.emit(
            ShopScreenState(
                loading              = false,
                items                = items,
                selectedProduct      = cardPackDetails,
                // only show diamond balance if > 0
                diamondCountMessage  = user.diamondsLocked.takeIf { it > 0 },
                premiumState         = tierBadge,
                freeRefreshAvailable = firstLoad
            )
        )
    }
}
