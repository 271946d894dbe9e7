/*
 * Shows the details of one shop pack (a bundle) and the offer to buy it. The screen arguments are
 * read once from the saved state and resolve the pack in one of two ways: deeplinks fetch it by id
 * through the purchase controller, and other entries look it up in the controller's box list. Each
 * non-null pack is combined with the boost tier measurements and the loading flag to rebuild the
 * whole BundleUiState. That state holds a header, up to four reward sections (cards, bonuses,
 * omajis, diamonds), and an offer with a timer and a price. In parallel, the init block reacts to
 * each resolved pack by sending a tracking event and writing the pack id to local storage.
 * `purchase` hands this view model to `loadBundleDetails`.
 */
package com.evrobex.selmenix.shop.ui.bundle.details

import android.app.Activity
import android.content.Context
import app.rewards.ui.loadBundleDetails
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bags.LocalContentBag
import app.billing.BoostTiersRepository
import app.billing.PurchaseController
import bundle.BoxNotFoundException
import bundle.BundleArgs
import app.rewards.ui.RewardsEffect
import bundleui.BundleContent
import bundleui.BundleHeader
import bundleui.BundleItem
import bundleui.BundleOffer
import bundleui.BundleSection
import bundleui.BundleSectionHeader
import bundleui.BundleUiState
import app.reward4.CardRarity as IndividualCardRarity
import app.zaldevo.ZaldeVoUi
import com.selmenix.data.managers.SharedPrefs
import com.selmenix.squad.R
import app.data.PreferencesStore
import app.box.events.ShowBoxDetail
import app.ui4.formatInt as formatInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.lifecycle.BaseViewModel
import app.locale.blockerIconBig
import app.locale.boostIconBig
import app.locale.levelLabel
import app.logging.Analytics as Tracking
import app.logging.reportThrowable
import app.bonus2.Measurement
import app.shop5.PriceOption
import app.purchase.BoxAction
import app.reward4.Rarity as AvatarAssetRarity
import app.reward4.CardRarity
import app.reward4.Reward
import app.shopitem.ShopItem
import app.shop.ui2.ShopTimerUi
import h90.DateTime
import app.ui.timer.TimeLeftFormatter
import app.ui.timer.TimerIcons
import account.sync.UserDataRepository

/**
 * The members marked internal (context, purchase controller, user data repository, box state and
 * loading flag) can be reached from elsewhere in the module. The other constructor parameters are
 * used only while the flows and the init block are being set up.
 */
class BundleViewModel(
    internal val appContext: Context,
    savedStateHandle: SavedStateHandle,
    internal val boxesManager: PurchaseController,
    boostPurchasePricesManager: BoostTiersRepository,
    trackingService: Tracking.TrackingEventListener,
    private val sharedPreferences: SharedPrefs,
    internal val userUpdater: UserDataRepository,
    dataStore: PreferencesStore
) : BaseViewModel<BundleUiState, RewardsEffect>(initialState = BundleUiState()) {

    /**
     * Built eagerly during construction, so a missing boxId or origin throws before the view model
     * exists. isDeeplink is read as Any and cast, so a value that is absent or not a Boolean also
     * throws. flowOf emits this single value once, which means later changes to the
     * SavedStateHandle are never seen.
     */
    private val args: Flow<BundleArgs> = flowOf(
        BundleArgs(
            boxId = savedStateHandle.get<String>("boxId")
                ?: throw RuntimeException("'boxId' argument is mandatory, but was not present!"),
            origin = savedStateHandle.get<String>("origin")
                ?: throw RuntimeException("'origin' argument is mandatory, but was not present!"),
            isDeeplink = savedStateHandle.get<Any>("isDeeplink") as? Boolean
                ?: throw RuntimeException("'isDeeplink' argument is not mandatory and not nullable but was not present!")
        )
    )

    /**
     * Because args emits only once, combine pairs that one value with every list emitted by
     * boxesFlow. The pack is therefore re-resolved on each box list update, and the deeplink
     * branch calls fetchBox again each time. The flow starts as null and keeps its upstream alive
     * for 2000 ms after the last subscriber leaves.
     */
    internal val boxState: StateFlow<ShopItem.Pack?> = args.combine(boxesManager.boxesFlow) { args, boxes ->
        return@combine if (!args.isDeeplink) {
            // A null box list becomes empty, so the lookup below yields null instead of failing.
            val boxesList: List<ShopItem.Pack> = boxes?.filterIsInstance<ShopItem.Pack>().orEmpty()
            val box: ShopItem.Pack? = boxesList.firstOrNull { args.boxId == it.id }
            // The missing pack is reported and null is still emitted. Consumers use filterNotNull,
            // so no new state or tracking event comes from that emission.
            if (box == null) reportThrowable(BoxNotFoundException("BoxId not found in AvailableBoxes"))
            box
        } else (boxesManager.fetchBox(args.boxId) as? ShopItem.Pack)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), null)

    /**
     * Starts false and becomes the offer's isActionLoading. Every write to it re-runs the uiState
     * combine and rebuilds the full state.
     */
    internal val loadingState = MutableStateFlow(false)

    /**
     * Passes the combined flow below to the base class, which receives the states built from it.
     */
    override fun createUiStateFlow(): Flow<BundleUiState> = uiState

    /**
     * combine emits only after all three sources have emitted at least once, and boxState counts
     * only once it holds a pack. After that, any change in the pack, the tier list or the loading
     * flag rebuilds every section from scratch.
     */
    private val uiState: Flow<BundleUiState> = combine(
        boxState.filterNotNull(),
        boostPurchasePricesManager.tiersStateView,
        loadingState
    ) { box, measurements, isLoading ->
        BundleUiState(
            header = BundleHeader(
                isLoading = false,
                boxTitle = box.title,
                imageUrl = box.backgroundImage,
                // Falls back to a fixed color when the toolbar color string cannot be parsed
                background = runCatching { Color(android.graphics.Color.parseColor(box.toolbarColor)) }
                    .getOrDefault(Color.Black)
            ),
            content = BundleContent(
                sections = buildList {
                    // Pack rewards and single card rewards are counted separately. Packs feed the
                    // per-rarity icons, and single cards feed the named card items.
                    val cardPacks: List<Reward.CardsPacks> = box.items.filterIsInstance<Reward.CardsPacks>()
                    val cards: List<Reward.Cards> = box.items.filterIsInstance<Reward.Cards>()
                    // Each card inside a pack is multiplied by the pack quantity, and the results
                    // are summed per rarity across all packs. Example: a pack of quantity 2
                    // holding 3 ONE_STAR cards and 1 EPIC card gives ONE_STAR to 6 and EPIC to 2.
                    val cardsByRarity: Map<CardRarity, Int> = cardPacks.flatMap { packCard ->
                        packCard.packCards.map { it.rarity to it.quantity * packCard.quantity }
                    }.groupBy(
                        keySelector = { it.first },
                        valueTransform = { it.second }
                    ).mapValues { it.value.sum() }
                    // The header total adds the per-rarity sums to the single card quantities.
                    // Continuing the example, two single card rewards of quantity 1 each give 6 +
                    // 2 + 2 = 10.
                    val numberOfCards = cardsByRarity.values.sum() + cards.sumOf { it.quantity }
                    // Sections are added in a fixed order: cards, bonuses, omajis, diamonds. Any
                    // section whose total is zero is left out, so a pack with no rewards of these
                    // kinds yields an empty list.
                    if (numberOfCards > 0) {
                        add(
                            BundleSection(
                                header = BundleSectionHeader(
                                    title = "x$numberOfCards ${appContext.resources.getQuantityString(
                                        R.plurals.shop_telsato_reward_cards,
                                        numberOfCards,
                                        numberOfCards
                                    )}",
                                    icon = R.drawable.ic_cards_global_small,
                                    description = appContext.getString(R.string.shop_box_cards_description)
                                ),
                                items = cards.groupBy { it.id }.mapNotNull { entry: Map.Entry<String?, List<Reward.Cards>> ->
                                    val card = entry.value.firstOrNull() ?: return@mapNotNull null
                                    // Card rewards with the same id collapse into one item whose
                                    // count is their summed quantity. The first entry supplies the
                                    // name and image, and cards with a null id all fall into one
                                    // shared group.
                                    val quantity = entry.value.sumOf { it.quantity }
                                    BundleItem.Card(
                                        card = ZaldeVoUi(
                                            rarity = card.rarity,
                                            jerseyUrl = card.imageUrl
                                        ),
                                        title = card.name,
                                        count = appContext.resources.getQuantityString(
                                            R.plurals.shop_box_included_count,
                                            quantity,
                                            quantity.toString(),
                                            quantity.toString()
                                        )
                                    )
                                },
                                secondDivider = null,
                                rarityItems = cardsByRarity.map { (rarity, quantity) ->
                                    BundleItem.Icon(
                                        iconInt = when (rarity) {
                                            // The when has no else branch, so it covers the four
                                            // card rarities one by one. Any new rarity value must
                                            // get an icon here before the code compiles.
                                            CardRarity.ONE_STAR -> R.drawable.ic_card_one_112
                                            CardRarity.TWO_STARS -> R.drawable.ic_card_two_112
                                            CardRarity.THREE_STARS -> R.drawable.ic_card_three_112
                                            CardRarity.EPIC -> R.drawable.ic_card_epic_112
                                        },
                                        subtitle = null,
                                        label = if (rarity == CardRarity.EPIC) {
                                            // The epic label is the quantity-1 plural form with no
                                            // format arguments, whatever the real count is.
                                            appContext.resources.getQuantityString(
                                                R.plurals.cards_epic,
                                                1
                                            )
                                        } else {
                                            // The star count shown is ordinal + 1, which ties this
                                            // label to the enum's declaration order. A rarity at
                                            // ordinal 2 is labelled as 3 stars.
                                            appContext.resources.getQuantityString(
                                                R.plurals.card_stars,
                                                rarity.ordinal + 1,
                                                rarity.ordinal + 1
                                            )
                                        },
                                        count = appContext.resources.getQuantityString(
                                            R.plurals.shop_box_included_count,
                                            quantity,
                                            quantity.toString(),
                                            quantity.toString()
                                        )
                                    )
                                }
                            )
                        )
                    }
                    // Boosts and blockers share one bonuses section. Their counts are kept apart
                    // so the description and the divider can depend on which kinds are present.
                    val boosts: List<Reward.Boosts> = box.items.filterIsInstance<Reward.Boosts>()
                    val blockers: List<Reward.Blockers> = box.items.filterIsInstance<Reward.Blockers>()
                    val numberOfBoosts = boosts.sumOf { it.quantity }
                    val numberOfBlockers = blockers.sumOf { it.quantity }
                    val numberOfBoostsAndBlockers = numberOfBoosts + numberOfBlockers
                    // The header total counts every boost and blocker reward. A reward whose level
                    // has no matching measurement still adds to this total, but it gets no item
                    // below.
                    if (numberOfBoostsAndBlockers > 0) {
                        add(
                            BundleSection(
                                header = BundleSectionHeader(
                                    title = "x$numberOfBoostsAndBlockers ${appContext.getString(R.string.common_bonuses)}",
                                    icon = R.drawable.ic_bonus_global,
                                    description = if (numberOfBoosts > 0) {
                                        // When boosts are present, the boost text is used even if
                                        // blockers are also present.
                                        appContext.getString(R.string.shop_box_redboosts_description)
                                    } else {
                                        // This text is reached only when the section has blockers
                                        // and no boosts.
                                        appContext.getString(R.string.shop_box_blockers_description)
                                    }
                                ),
                                items = measurements.filterIsInstance<Measurement.DoubleMeasurement>().distinctBy { it.level }
                                    .associateBy { it.level }
                                    .mapNotNull { (level, measurement) ->
                                        val quantity = boosts.filter { it.level == level }.sumOf { it.quantity }
                                        // Levels that the pack gives no boosts for return null,
                                        // which mapNotNull drops. The percentage converts a
                                        // fraction, so 0.25 is shown as 25, and toInt cuts off any
                                        // fractional part.
                                        if (quantity > 0) {
                                            BundleItem.Icon(
                                                iconInt = level.boostIconBig(),
                                                subtitle = appContext.getString(
                                                    R.string.shop_boost_percentage,
                                                    (measurement.doubleValue * 100).toInt()
                                                ),
                                                label = level.levelLabel(appContext),
                                                count = appContext.resources.getQuantityString(
                                                    R.plurals.shop_box_included_count,
                                                    quantity,
                                                    quantity.toString(),
                                                    quantity.toString()
                                                ),
                                            )
                                        } else null
                                    },
                                secondDivider = if (numberOfBoosts > 0 && numberOfBlockers > 0) {
                                    // With both kinds present, the blocker description is shown as
                                    // a divider between the boost items and the blocker items.
                                    // Otherwise it sits in the header or is not shown.
                                    appContext.getString(R.string.shop_box_blockers_description)
                                } else null,
                                rarityItems = measurements.filterIsInstance<Measurement.IntMeasurement>().distinctBy { it.level }
                                    .associateBy { it.level }
                                    .mapNotNull { (level, measurement) ->
                                        val quantity = blockers.filter { it.level == level }.sumOf { it.quantity }
                                        // Blocker items mirror the boost items but use the
                                        // IntMeasurement tiers. Their subtitle is the formatted
                                        // integer value followed by the coins text.
                                        if (quantity > 0) {
                                            // Built only for levels where the pack's blocker
                                            // quantity is above zero.
                                            BundleItem.Icon(
                                                iconInt = level.blockerIconBig(),
                                                subtitle = "${measurement.intValue.formatInteger()} ${appContext.getString(R.string.coins)}",
                                                label = level.levelLabel(appContext),
                                                count = appContext.resources.getQuantityString(
                                                    R.plurals.shop_box_included_count,
                                                    quantity,
                                                    quantity.toString(),
                                                    quantity.toString()
                                                )
                                            )
                                        } else null
                                    }
                            )
                        )
                    }
                    // Branodor rewards with the same id are counted once, and each is always shown
                    // with a count of 1, whatever quantity the reward carries.
                    val omajis: List<Reward.BranodorAsset> = box.items.filterIsInstance<Reward.BranodorAsset>().distinctBy { it.id }
                    // Asset packs are not deduplicated. Their quantities are summed per rarity for
                    // the icons below.
                    val branodorPacks: List<Reward.BranodorAssetPacks> = box.items.filterIsInstance<Reward.BranodorAssetPacks>()
                    // Single assets count once each after deduplication, and pack quantities are
                    // added on top. For example, two assets with the same id plus one pack of
                    // quantity 3 give 1 + 3 = 4.
                    val numberOfOmajis = omajis.size + branodorPacks.sumOf { it.quantity }
                    if (numberOfOmajis > 0) {
                        add(
                            BundleSection(
                                header = BundleSectionHeader(
                                    title = "x$numberOfOmajis ${appContext.getString(R.string.super_pass_rewards_omajis)}",
                                    icon = R.drawable.icon_avatar_pack,
                                    description = appContext.getString(R.string.shop_box_omajis_description)
                                ),
                                items = omajis.map { branodor: Reward.BranodorAsset ->
                                    BundleItem.Branodor(
                                        thumbnail = branodor.thumbnailUrl,
                                        title = appContext.getString(R.string.shop_starterpack_exclusive),
                                        name = branodor.name,
                                        count = appContext.resources.getQuantityString(
                                            R.plurals.shop_box_included_count,
                                            1,
                                            "1",
                                            "1"
                                        )
                                    )
                                },
                                secondDivider = null,
                                rarityItems = branodorPacks.groupBy { it.rarity }.map { (rarity, assetsPack) ->
                                    val quantity = assetsPack.sumOf { it.quantity }
                                    // There is one icon per pack rarity, and its count is the
                                    // summed quantity of all packs with that rarity.
                                    BundleItem.Icon(
                                        iconInt = when (rarity) {
                                            // As with card rarities, the when has no else branch,
                                            // so every avatar asset rarity must be mapped here.
                                            AvatarAssetRarity.BASIC -> R.drawable.ic_branodor_basic_112
                                            AvatarAssetRarity.LIMITED -> R.drawable.ic_branodor_limited_112
                                            AvatarAssetRarity.RARE -> R.drawable.ic_branodor_rare_112
                                            AvatarAssetRarity.LEGENDARY -> R.drawable.ic_branodor_legendary_112
                                        },
                                        subtitle = null,
                                        label = when (rarity) {
                                            // The label uses the same rarity mapping as the icon,
                                            // so the two must be kept in step when a rarity is
                                            // added.
                                            AvatarAssetRarity.BASIC -> appContext.getString(R.string.avatar_builder_asset_rarity_basics)
                                            AvatarAssetRarity.LIMITED -> appContext.getString(R.string.avatar_builder_asset_rarity_limited)
                                            AvatarAssetRarity.RARE -> appContext.getString(R.string.avatar_builder_asset_rarity_rare)
                                            AvatarAssetRarity.LEGENDARY -> appContext.getString(R.string.avatar_builder_asset_rarity_legendary)
                                        },
                                        count = appContext.resources.getQuantityString(
                                            R.plurals.shop_box_included_count,
                                            quantity,
                                            quantity.toString(),
                                            quantity.toString()
                                        )
                                    )
                                }
                            )
                        )
                    }
                    // Diamond rewards are summed into one total, shown once in the header and once
                    // as the single item.
                    val diamonds: List<Reward.Diamonds> = box.items.filterIsInstance<Reward.Diamonds>()
                    val numberOfDiamonds = diamonds.sumOf { it.quantity }
                    // The diamond section has no rarity icons and no divider.
                    if (numberOfDiamonds > 0) {
                        add(
                            BundleSection(
                                header = BundleSectionHeader(
                                    title = "x$numberOfDiamonds ${appContext.getString(R.string.common_diamonds)}",
                                    icon = R.drawable.ic_diamond_small,
                                    description = appContext.getString(R.string.shop_box_diamonds_description)
                                ),
                                items = listOf(
                                    BundleItem.Icon(
                                        iconInt = R.drawable.ic_diamond_multiple,
                                        subtitle = null,
                                        label = appContext.getString(R.string.common_diamonds),
                                        count = appContext.resources.getQuantityString(
                                            R.plurals.shop_box_included_count,
                                            numberOfDiamonds,
                                            numberOfDiamonds.toString(),
                                            numberOfDiamonds.toString()
                                        ),
                                    )
                                ),
                                secondDivider = null,
                                rarityItems = emptyList()
                            )
                        )
                    }
                },
                title = box.label?.takeIf { it.isNotBlank() },
                isLoading = false
            ),
            offer = BundleOffer(
                isLoading = false,
                timer = box.endDate?.let {
                    // The current time is read once per rebuild, so the animation and the
                    // remaining-time text agree. The text changes only when one of the combined
                    // flows emits again.
                    val now = DateTime.now()
                    // The animation is chosen from the current time, DateTime.MIN and the pack's
                    // end date.
                    ShopTimerUi(
                        icon = TimerIcons.pickTimerAnimation(
                            now,
                            DateTime.MIN,
                            it
                        ),
                        text = appContext.getString(R.string.shop_branodor_collection_sales_end),
                        timeLeft = TimeLeftFormatter.formatTimeLeft(appContext, now, it)
                    )
                },
                offerSubtitle = appContext.getString(R.string.box_buy_offer_default),
                price = when (box.purchaseType) {
                    is BoxAction.LevelAction -> PriceOption.CoinsPrice(
                        price = (box.purchaseType as BoxAction.LevelAction).amount
                    )

                    is BoxAction.CountAction -> PriceOption.DiamondsPrice(
                        price = (box.purchaseType as BoxAction.CountAction).amount
                    )

                    // This object case is matched by equality, and the other three by type. The
                    // when has no else branch, so these four cases must cover every BoxAction.
                    BoxAction.DefaultAction -> PriceOption.FreePrice
                    is BoxAction.ProductAction -> {
                        // Real money prices show the product's preformatted price string, while
                        // coin and diamond prices pass the raw amount on.
                        val p = box.purchaseType as BoxAction.ProductAction
                        PriceOption.RealMoneyPrice(p.price.formatted)
                    }
                },
                isActionLoading = isLoading
            )
        )
    }

    /** Buys the box through the purchase controller; the rewards open when it succeeds. */
    suspend fun purchase(activity: Activity) = loadBundleDetails(viewModelScope, this, activity)

    /**
     * Runs once at construction on Dispatchers.Default inside viewModelScope, so it stops when the
     * view model is cleared. While it collects, it stays a subscriber of boxState, which keeps
     * boxState's upstream active for the view model's whole life.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) {
            // The side effects run inside the combine lambda, and collect() only drives the flow.
            // Every new non-null pack emitted by boxState therefore sends a new tracking event and
            // repeats the writes below.
            args.combine(boxState.filterNotNull()) { arg, box ->
                trackingService.onEvent(
                    ShowBoxDetail(
                        boxId = box.id,
                        origin = arg.origin,
                        isLimitedOffer = box is ShopItem.Pack.SmallImagePack && box.isAnimated
                    )
                )
                // Adds the pack id to a stored string set, which happens again on every emission.
                dataStore.addStringToSet(box.id)
                // Only SmallImagePack packs that have a badge record a content entry, with the
                // badge's string form as lastUpdate.
                if (box is ShopItem.Pack.SmallImagePack) {
                    box.badge?.let {
                        // The stored set is read, copied, extended and written back as a whole, so
                        // the write replaces whatever set was stored before.
                        sharedPreferences.contentsBags = sharedPreferences.contentsBags.toMutableSet().apply {
                            add(
                                LocalContentBag(
                                    id = box.id,
                                    lastUpdate = it.toString()
                                )
                            )
                        }
                    }
                }
            }
                .collect()
        }
    }

}
