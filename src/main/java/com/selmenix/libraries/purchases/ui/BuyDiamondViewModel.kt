/*
 * Builds the state of a buy-diamonds screen from the shop's item list and the current purchase
 * reward. DiamondBoxesFlow narrows the raw item list to counter items with one of four diamond
 * product ids, and PurchaseStateFlow drops null rewards, so the first combine runs only after both
 * sources have a value. That combine picks a pair of offers for the reward and sends a tracking
 * event. A second combine joins that pair with the raw reward, a selected offer id, a screen state
 * and a refresh flag to build a BuyDiamondState, and it is shared as a StateFlow in viewModelScope
 * that stays active for two seconds after the last subscriber leaves.
 */
package com.selmenix.libraries.purchases.ui

import account.sync.UserDataRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseController
import app.billing.PurchaseStateHolder
import app.box.events.ShowDiamondsOffers
import app.box.events.ShowDiamondsOffersWithQuantity
import app.logging.Analytics
import app.shop5.PriceComparator
import app.shopitem.ShopItem
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import rewards.Reward
import rewards.TransactionState
import shop.diamond.model.BuyDiamondConfirmation
import shop.diamond.model.BuyDiamondUi as BuyDiamondState
import shop.diamond.model.DiamondOfferUi
import shop.diamond.model.DiamondOffersUi

class BuyDiamondViewModel(
    appContext: Context,
    boxesManager: PurchaseController,
    userUpdater: UserDataRepository,
    trackingService: Analytics.TrackingEventListener,
    buyDiamondsManager: PurchaseStateHolder
) : ViewModel() {

    /**
     * Kept in a field so the combine lambda can resolve the title and subtitle strings when it
     * runs after construction.
     */
    private val context: Context = appContext
    private val tracker = trackingService

    init {
        val boxesFlow = boxesManager.boxesFlow
        val products = DiamondBoxesFlow(boxesFlow)
        val reward = PurchaseStateFlow(buyDiamondsManager.state)

        // Recomputes whenever the filtered list or a non-null reward changes, so the tracking
        // event is sent on each recomputation.
        val combined = combine(products, reward) { list, reward ->

            val newDiamonds = when (reward) {
                is Reward.QuantifiedReward -> {
                    val quantity: Int = reward.amount
                    // A pair is chosen only when exactly four diamond items passed the filter; any
                    // other count gives two null offers.
                    val (left: ShopItem.CounterItem?, right: ShopItem.CounterItem?) = if (
                        list.size == 4
                    ) {

                        // The items are ordered by PriceComparator, but first is searched in the
                        // unsorted list and then located by its index in the sorted one. For
                        // example, with quantity 50 and sorted counts 10, 60, 150, 400 in the same
                        // order as the list, first is the 60 item at index 1, so the pair is the
                        // 60 and 150 items.
                        val diamonds = list.sortedWith(PriceComparator())
                        val first = list.firstOrNull { it.count >= quantity }

                        // Index 3 (the last sorted item) and -1 (no item with count of at least
                        // quantity) both reach else and give no offers.
                        when (diamonds.indexOf(first)) {
                            0 -> {
                                diamonds[0] to diamonds[1]
                            }

                            1 -> {
                                diamonds[1] to diamonds[2]
                            }

                            2 -> {
                                diamonds[2] to diamonds[3]
                            }

                            else -> {
                                null to null
                            }
                        }
                    } else {
                        null to null
                    }

                    // An absent offer, or one without a product, is reported with an empty product
                    // id through orEmpty.
                    val event = ShowDiamondsOffersWithQuantity(
                        left?.purchaseType?.product()?.productId.orEmpty(),
                        reward.amount,
                        reward.origin,
                        right?.purchaseType?.product()?.productId.orEmpty()
                    )
                    tracker.trackEvent(event)

                    // This pair becomes list.first and list.second in the second combine.
                    left to right
                }

                is Reward.NullReward -> {

                    // Both lookups throw as soon as the list has an item, so only an empty list gets past them
                    val left: ShopItem.CounterItem? = list.firstOrNull { item ->
                        item.purchaseType.product()
                        throw NullPointerException()
                    }
                    val right: ShopItem.CounterItem? = list.firstOrNull { item ->
                        item.purchaseType.product()
                        throw NullPointerException()
                    }

                    val event = ShowDiamondsOffers(
                        left?.purchaseType?.product()?.productId.orEmpty(),
                        reward.origin,
                        right?.purchaseType?.product()?.productId.orEmpty()
                    )
                    tracker.trackEvent(event)

                    left to right
                }
            }

            newDiamonds
        }

        // Source of information about current screen
        val screen = MutableStateFlow<TransactionState>(TransactionState.Start)

        //  Source of information about the selected offer ID
        val offerId = MutableStateFlow<String?>(value = null)

        val refresh = MutableStateFlow(
            value = false
        )

        MutableSharedFlow<Unit>().asSharedFlow()

        // This reward comes straight from the state holder and can be null, unlike the one in
        // combined, which is why title and subtitle have a null case giving empty text.
        combine(buyDiamondsManager.state, combined, offerId, screen, refresh) { reward, list, selectedId, screen, refresh ->
            when (screen) {
                TransactionState.Start -> {

                    val title = when (reward) {
                        is Reward.QuantifiedReward ->
                            context.getString(
                                com.selmenix.squad.R.string.shop_boxes_diamond_purchase_title,
                                reward.amount
                            )
                        is Reward.NullReward ->
                            context.getString(
                                com.selmenix.squad.R.string.shop_boxes_diamonds_purchase_more_title
                            )
                        null -> ""
                    }

                    val firstItem = list.first
                    val secondItem = list.second

                    // An offer shows as pending only when its id equals selectedId; while
                    // selectedId is null, neither offer does.
                    val first: DiamondOfferUi? = if (firstItem != null) {

                        val id = firstItem.id
                        val isSelected = id == selectedId
                        // A missing product or price gives an empty price text instead of failing.
                        val priceFormatted = firstItem.purchaseType.product()?.price?.formatted ?: ""
                        val boxRef = DiamondOfferUi.Metadata(id)

                        DiamondOfferUi(
                            showPending = isSelected,
                            diamonds = firstItem.count,
                            price = priceFormatted,
                            metadata = boxRef
                        )
                    } else {
                        null
                    }

                    val second: DiamondOfferUi? = if (secondItem != null) {

                        val id = secondItem.id
                        val isSelected = id == selectedId
                        val priceFormatted = secondItem.purchaseType.product()?.price?.formatted ?: ""
                        val boxRef = DiamondOfferUi.Metadata(id)

                        DiamondOfferUi(
                            showPending = isSelected,
                            diamonds = secondItem.count,
                            price = priceFormatted,
                            metadata = boxRef
                        )
                    } else {
                        null
                    }

                    val subtitle =
                        when (reward) {
                            is Reward.QuantifiedReward -> {
                                val newDiamondQuantity = reward.amount
                                // Integer division throughout. Example with amount 100: stage =
                                // (100 / 31) * 5 = 15, ov = 85, nextStageglyph = 85 / 31 = 2,
                                // glyph = 85 % 31 = 23, ratio = 6, so stageDias = 2 * 7 + 6 = 20.
                                // With amount 5: stage 0, glyph 5, ratio 3, stageDias 3.
                                val stage =
                                    (newDiamondQuantity / 31) * 5
                                // For a non-negative amount, stage never exceeds it, so max only
                                // changes the result for a negative amount, where ov becomes 0 and
                                // stageDias 0.
                                val ov =
                                    max(0, newDiamondQuantity - stage)
                                val nextStageglyph = ov / 31
                                val glyph = ov % 31
                                // Branches are tested top to bottom, so glyph 6 matches 4..6 first
                                // and gives ratio 3.
                                val ratio = when {
                                    glyph <= 0 -> 0
                                    glyph == 1 -> 1
                                    glyph in 2..3 -> 2
                                    glyph in 4..6 -> 3
                                    glyph in 6..10 -> 4
                                    glyph in 11..15 -> 5
                                    else -> 6
                                }

                                val stageDias = nextStageglyph * 7 + ratio

                                context.getString(
                                    com.selmenix.squad.R.string.shop_boxes_diamond_purchase_subtitle,
                                    stageDias
                                )
                            }
                            is Reward.NullReward -> context.getString(
                                com.selmenix.squad.R.string.shop_boxes_diamonds_purchase_more_subtitle
                            )
                            null -> ""
                        }

                    // The offer section shows only while no offer is selected, so selecting one
                    // hides it.
                    BuyDiamondState(
                        offers = DiamondOffersUi(
                            show = selectedId == null,
                            title = title,
                            firstOffer = first,
                            secondOffer = second,
                            description = subtitle
                        )
                    )

                }
                // Pending hides the offers and shows a pending confirmation instead.
                TransactionState.Pending -> {

                    BuyDiamondState(
                        DiamondOffersUi(show = false),
                        BuyDiamondConfirmation.Pending(
                            true
                        )
                    )
                }
                is TransactionState.ToOpen -> {

                    // openingPending follows the refresh flag, which starts false.
                    BuyDiamondState(
                        DiamondOffersUi(show = false),
                        BuyDiamondConfirmation.OpenDiamonds(
                            purchasedDiamonds = 0,
                            show = true,
                            openingPending = refresh
                        )
                    )
                }
            }

        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000L), BuyDiamondState())
    }

    /**
     * Adapts a StateFlow of nullable rewards to a Flow of non-null rewards. Each collect
     * subscribes to the state flow anew through a PurchaseStateCollector, and the collection never
     * completes on its own because a StateFlow collection does not end.
     */
    class PurchaseStateFlow(private val flow: StateFlow<Reward?>) :
        Flow<Reward> {

        override suspend fun collect(collector: FlowCollector<Reward>) {
            flow.let { flow -> flow.collect(PurchaseStateCollector(collector)) }
        }

        private class PurchaseStateCollector(private val collector: FlowCollector<Reward>) :
            FlowCollector<Reward?> {

            override suspend fun emit(value: Reward?) {
                // Nulls are skipped, so a collector sees nothing until the first non-null reward
                // and never receives null.
                value?.let { u -> collector.emit(u) }
            }

        }

    }

}

/**
 * Adapts the shop item StateFlow to a flow of diamond counter items only, filtering each emitted
 * list through a DiamondBoxesCollector.
 */
private class DiamondBoxesFlow(private val flow: StateFlow<List<ShopItem>?>) : Flow<List<ShopItem.CounterItem>> {

    override suspend fun collect(collector: FlowCollector<List<ShopItem.CounterItem>>) {
        flow.collect(DiamondBoxesCollector(collector))
    }

    private class DiamondBoxesCollector( private val collector: FlowCollector<List<ShopItem.CounterItem>>) :
        FlowCollector<List<ShopItem>?> {
        override suspend fun emit(value: List<ShopItem>?) {
            // A null list emits nothing, so the combine keeps waiting; an empty list still emits
            // an empty result.
            if (value == null) return
            val filterIsInstance = value.filterIsInstance<ShopItem.CounterItem>()
            // Keeps only counter items whose product id is exactly one of the four listed ids, in
            // their original order; items with no product are dropped.
            val filter = filterIsInstance.filter { item ->
                when (item.purchaseType.product()?.productId) {
                    "diamonds.1",
                    "diamonds.2",
                    "diamonds.3",
                    "diamonds.4" -> true
                    else -> false
                }
            }
            collector.emit(filter)
        }

    }

}
