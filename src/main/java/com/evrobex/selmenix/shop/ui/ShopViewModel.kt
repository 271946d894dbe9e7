package com.evrobex.selmenix.shop.ui

import account.sync.UserDataRepository
import account.sync.UserSync
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BoostTiersRepository
import app.billing.PurchaseController
import app.billing.PurchaseStateHolder
import app.modal.BottomSheetController
import app.branodor.BoxUiStateEventCollector
import app.branodor.BranodorShopPurchaseHandler
import app.branodor.ShopBranodorBoxDependencies
import app.branodor.ShopBranodorBoxUiStateMapper
import app.branodor.ShopBranodorBundleUiState
import app.bonus2.Measurement
import app.events.BuyBlockerEvent
import app.events.BuyWeltavikEvent
import app.shopitem.BoxOutcome
import app.cardpack.ui.CardPackContainerUi
import app.cardpack.ui.CtaState
import app.category.ShopCategory
import app.dailycard.DailyCardUi
import app.events.BuyDailyCardEvent
import app.events.BuyPackEvent
import app.image.CollectionBannerUi
import app.image.ShopCollectionUi
import app.items.PremiumRepository
import app.logging.Analytics.Tracker
import app.logging.reportThrowable
import app.reward.GetOtpRewards
import app.section.DealSelection
import app.sections.Section
import app.shop.model.DialogType
import app.shop.model.ShopDialog
import app.shop.packs.Currency
import app.shop.packs.PackSelection
import app.shopitem.ScrollPosition
import app.shopitem.SectionGroup
import app.shopitem.ShopItem
import app.ui.dailydeal.DailyDeal
import app.ui.dailydeal.StarLevel
import app.reward4.CardRarity
import app.zaldevo.ZaldeVoUi
import app.error.SaveDealPurchasedAction
import app.error.ShopException
import app.balance.BalanceType
import club.ClubSubscriptionManager
import com.selmenix.data.managers.SharedPrefs
import com.selmenix.squad.R
import deals.DealsResponse
import formatting.formatInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import shop2.ShopDataRepository
import shopstate.ShopScreenState

class ShopViewModel(
  val context: Context,
  val userSync: UserSync,
  val dealsRepository: ShopDataRepository,
  val purchaseController: PurchaseController,
  val otpRewards: GetOtpRewards,
  val sharedPrefs: SharedPrefs,
  val userDataRepository: UserDataRepository,
  val clubSubscriptionManager: ClubSubscriptionManager,
  val bonusRepository: BoostTiersRepository,
  private val sheets: BottomSheetController,
  purchaseStateHolder: PurchaseStateHolder,
) : ViewModel() {

  private val purchaseApiClient: PremiumRepository get() = purchaseController.apiClient

  /**
   * Set by DailyDealPurchase before purchaseDailyDeal; if it is null, the purchase is skipped and an error is
   * reported.
   */
  var selectedDeal: DailyDeal? = null
  /**
   * Set by confirmBonusBoost before purchaseBonus; if it is null, the purchase is skipped and an
   * error is reported.
   */
  var selectedBonus: Measurement? = null

  /** The user's boxes bought and not opened yet, shown at the top of the shop. */
  val boxesState = MutableStateFlow<List<BoxOutcome>?>(null)
  /** The pending box being opened. */
  val pendingBoxId = MutableStateFlow<String?>(null)

  val shopFlow: Flow<DealsResponse> = dealsRepository.shopDataCache.flow
  val badgeCounts = mutableMapOf<DealSelection, Int>()

  private val _dialogState = MutableStateFlow<ShopDialog?>(null)
  private val _isLoading = MutableStateFlow(false)
  /** The card pack whose sheet is open; BuyCardPack buys it. */
  val packSelection = MutableStateFlow<PackSelection?>(null)
  private val _isPurchasing = MutableStateFlow(false)
  /**
   * With no replay, an event emitted while nothing collects is dropped.
   */
  private val _events = MutableSharedFlow<ShopEvent>()
  val events: MutableSharedFlow<ShopEvent> get() = _events

  val state: StateFlow<ShopScreenState>

  /**
   * Buys the asset-list boxes directly, with the app's sheet controller (its confirm sheet shows on the Compose main
   * screen's sheet host) and buy-diamonds state (where missing diamonds are asked for).
   */
  private val branodorShopHandler = BranodorShopPurchaseHandler(sheets, ShopBranodorBoxDependencies(userSync, ShopBranodorBoxUiStateMapper),
    purchaseController, purchaseStateHolder, userSync, clubSubscriptionManager)

  fun clearDialog() {
    _dialogState.value = null
  }

  /** Buys the selected pack on the server, in the pack's currency; its sheet closes after. */
  suspend fun confirmPackPurchase(cardPack: PackSelection) {
    // Held true for the whole purchase; it is reset at the end whatever the result.
    _isPurchasing.value = true
    val currency = when (cardPack.priceId.currency) {
      Currency.COINS -> BalanceType.COINS
      Currency.DIAMONDS -> BalanceType.DIAMONDS
    }
    val result = purchaseApiClient.fetchBalances(cardPack.id, currency)
    result.exceptionOrNull()?.let {
      reportThrowable(ShopException("Error during purchasing card pack", it))
    }
    if (result.isSuccess) {
      Tracker.track(BuyPackEvent(cardPack.id, cardPack.priceId.id.toString()))
      userSync.refreshUser()
      // The shop refresh runs separately so the sheet closes without waiting for it.
      viewModelScope.launch(Dispatchers.Default) {
        dealsRepository.shopDataCache.invalidateAndFetch()
      }
      packSelection.value = null
    }
    _isPurchasing.value = false
  }

  suspend fun purchaseBonus() {
    val bonus = selectedBonus ?: run {
      reportThrowable(ShopException("Bonus to buy not found"))
      return
    }
    setLoading(true)
    val result = purchaseApiClient.updateEntry(bonus.id, 1)
    if (result.isSuccess) {
      val clubPrice = bonus.threshold
      // The club price applies only when the user is a member and the bonus has one.
      val price = if (clubSubscriptionManager.isClubMember() && clubPrice != null) {
        clubPrice
      } else {
        bonus.priority
      }
      when (bonus) {
        is Measurement.IntMeasurement -> Tracker.track(BuyBlockerEvent(price.toString(), bonus.level))
        is Measurement.DoubleMeasurement -> Tracker.track(BuyWeltavikEvent(price.toString(), bonus.level))
      }
      userSync.refreshUser()
    }
    result.exceptionOrNull()?.let {
      reportThrowable(ShopException("Error during purchasing bonus", it))
    }
    setLoading(false)
  }

  suspend fun purchaseDailyDeal() {
    val deal = selectedDeal ?: run {
      reportThrowable(ShopException("Daily deal to buy not found"))
      return
    }
    setLoading(true)
    // The price is worked out before buying and is used only for tracking.
    val clubPrice = deal.clubPrice
    val price = if (clubSubscriptionManager.isClubMember() && clubPrice != null) {
      clubPrice
    } else {
      deal.price
    }

    val result = purchaseApiClient.isAvailable(deal.id)
    if (result.isSuccess) {
      SaveDealPurchasedAction(this)(deal.id)
      userSync.refreshUser()

      // The rarity ordinal is shifted by one, so the first rarity is reported as 1.
      val event = BuyDailyCardEvent(deal.rarity.ordinal + 1, deal.name, price.toString())
      Tracker.track(event)
    }
    if (result.exceptionOrNull() != null) {
      reportThrowable(ShopException("Error during purchasing daily deal"))
    }
    setLoading(false)
  }

  init {
    val dialogFlow = combine(_dialogState, _isLoading) { dialog, isLoading ->
      dialog to isLoading
    }
    val cardPackFlow = combine(
      packSelection,
      _isPurchasing,
      userSync.userFlow,
      clubSubscriptionManager.membershipFlow.onStart { emit(false) }
    ) { cardPack, isPurchasing, user, isClubMember ->
      ShopItemMapper(cardPack, isPurchasing, user.bankroll, isClubMember).map()
    }
    // The box whose confirm sheet is up, or whose purchase runs, shows as loading.
    val boxesFlow = combine(purchaseController.boxesFlow, branodorShopHandler.selectedBoxIdFlow) { boxes, selected -> boxes.orEmpty() to selected }

    // WhileSubscribed(2000L) keeps the upstream alive for 2 s after the last subscriber leaves;
    // the shop shows no section until the first shop data arrives.
    state = combine(
      combine(shopFlow, boxesState, pendingBoxId) { deals, pending, pendingId -> Triple(deals, pending, pendingId) },
      boxesFlow,
      userSync.userFlow,
      cardPackFlow,
      dialogFlow,
    ) { (deals, pending, pendingId), (boxes, selectedBoxId), user, cardPackDetails, (dialog, isLoading) ->
      ShopScreenState(
        items = buildItems(deals, boxes, pending.orEmpty(), pendingId, selectedBoxId),
        dialog = dialog?.let { ShopScreenState.Dialog(context.getString(R.string.common_confirm), it.text) },
        // only show the locked diamonds when there are some
        unlockDiamonds = user.diamondsLocked.takeIf { it > 0 },
        cardPackDetails = cardPackDetails,
        loading = isLoading,
      )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000L), ShopScreenState())

    // The confirm sheet's Confirm/Dismiss reach the handler; its reward animation reaches the screen as the shop's own event.
    viewModelScope.launch { sheets.dismissEventsFlow.collect(BoxUiStateEventCollector(branodorShopHandler)::emit) }
    viewModelScope.launch { branodorShopHandler.purchaseEventFlow.collect(_events::emit) }

    viewModelScope.launch(Dispatchers.Default) {
      // badgeCounts maps each section type to its first position in the current section list;
      // the anchors read it as a scroll target.
      state.map { it.items }.distinctUntilChanged().collect { sections ->
        badgeCounts.clear()
        sections.forEachIndexed { index, section ->
          badgeCounts.getOrPut(section.contentType) { index }
        }
      }
    }
  }

  /**
   * The shop's sections in the order they are shown: the season pass, the bundles anchored to
   * each group, the collections, the Branodor boxes, the daily deals and the card packs.
   */
  private fun buildItems(deals: DealsResponse, boxes: List<ShopItem>, pending: List<BoxOutcome>, pendingId: String?, selectedBoxId: String?): List<Section> = buildList {
    val isClub = clubSubscriptionManager.isClubMember()
    // Opened boxes are skipped; the one being opened is highlighted.
    pending.filter { !it.isOpened }.forEach {
      val metadata = Section.PendingBoxesSection.Metadata(it.transactionId)
      val title = context.getString(R.string.box_claim_title)
      val highlighted = it.transactionId == pendingId
      add(when (it) {
        is BoxOutcome.ImageOutcome -> Section.PendingBoxesSection.PendingBoxImageSection(
          "box_${it.transactionId}", title, it.name, highlighted, metadata, it.imageUrl)
        is BoxOutcome.CountOutcome -> Section.PendingBoxesSection.PendingBoxCountSection(
          "box_${it.transactionId}", context.getString(R.string.common_diamonds), "x${formatInteger(it.count)}", highlighted, metadata, it.count)
        is BoxOutcome.NameOutcome -> Section.PendingBoxesSection.PendingBoxCountSection(
          "box_${it.transactionId}", title, it.name, highlighted, metadata, 1)
      })
    }
    val bundles = boxes.filterIsInstance<ShopItem.Pack.AnchoredPack>()
    fun addBundles(group: SectionGroup, selection: DealSelection) {
      bundles.filter { it.anchor == group }.sortedBy { it.anchorPosition != ScrollPosition.ABOVE }
        .forEach {
          add(Section.BoxSection("Bundle ${it.id}", selection, it.backgroundImage, null, it.order,
            Section.BoxSection.MetaData(it.id)))
        }
    }
    addBundles(SectionGroup.SUPER_PASS, DealSelection.SUPER_PASS)
    with(deals.telsaToDots) {
      // The pass is hidden from club users.
      if (!isClub && id.isNotEmpty()) {
        add(Section.TelsaToSection(backgroundUrl = bannerImage, seasonName = name))
      }
    }
    addBundles(SectionGroup.COLLECTIONS, DealSelection.COLLECTIONS)
    if (deals.deals.isNotEmpty()) {
      add(Section.CollectionsSection(deals.deals.map {
        ShopCollectionUi(it.bannerUrl, it.title, app.shop.ui2.ShopTimerUi(),
          CollectionBannerUi(emptyList(), it.description, it.assets.size), ShopCollectionUi.Metadata(it.id))
      }))
    }
    // The Branodor boxes (the asset-list bundles) come before the bags, only when there are some.
    boxes.filterIsInstance<ShopItem.AssetListItem>().map { ShopBranodorBoxUiStateMapper.toUiState(it, it.id == selectedBoxId, isClub) }
      .takeIf { it.isNotEmpty() }?.let { add(Section.Branodor(ShopBranodorBundleUiState(it))) }
    addBundles(SectionGroup.BAGS, DealSelection.BAGS)
    addBundles(SectionGroup.DAILY_DEALS, DealSelection.DAILY_DEALS)
    // The daily deal section needs exactly three deals.
    // The card's button reads its price from level (DailyCards draws it beside the diamond icon).
    deals.featured.takeIf { it.size == 3 }?.map { deal ->
      val price = if (isClub) deal.clubPrice ?: deal.price else deal.price
      val rarity = when (deal.rarity) {
        StarLevel.ONE_STAR -> CardRarity.ONE_STAR
        StarLevel.TWO_STAR -> CardRarity.TWO_STARS
        StarLevel.THREE_STAR -> CardRarity.THREE_STARS
        StarLevel.EPIC -> CardRarity.EPIC
      }
      DailyCardUi(deal.id, "", ZaldeVoUi(rarity = rarity, jerseyUrl = deal.assetUrl), deal.name, formatInteger(price), price,
        deal.id in sharedPrefs.shopDailyDealsPurchased, isClub && deal.clubPrice != null)
    }?.let { add(Section.DailyDealSection(firstCard = it[0], secondCard = it[1], thirdCard = it[2])) }
    addBundles(SectionGroup.BONUSES, DealSelection.BONUSES)
    addBundles(SectionGroup.CARDS_PACKS, DealSelection.CARDS_PACKS)
    // An empty pack list adds no section at all, rather than an empty one.
    deals.cardPackDots.takeIf { it.isNotEmpty() }?.map { pack ->
      val offer = pack.priceId
      val clubAmount = offer.clubPriceId
      val icon = if (offer.currency == Currency.COINS) R.drawable.ic_coin_small else R.drawable.ic_diamond_small
      CardPackContainerUi(pack.id, CtaState.Default(formatInteger(if (isClub && clubAmount != null) clubAmount else offer.id), icon),
        pack.name, pack.isPandga, pack.imageUrl)
    }?.let { add(Section.CardsPackSection(it)) }
  }

  fun showDialog(content: String, type: DialogType) {
    _dialogState.value = ShopDialog(content, type)
  }

  /** The confirmation dialog of a daily deal or a bonus. */
  fun showConfirmDialog(content: String, type: DialogType) = showDialog(content, type)

  fun setLoading(loading: Boolean) {
    _isLoading.value = loading
  }

  fun onScreenShown() {
    viewModelScope.launch { RefreshTaskRunner(this@ShopViewModel)(this) }
    viewModelScope.launch { purchaseController.fetchAllAsync() }
    viewModelScope.launch { boxesState.value = purchaseApiClient.fetchSummaries().getOrNull() }
  }

  /** Asset-list bundles are bought directly: app/branodor's handler shows its confirmation sheet. */
  inner class AssetPurchaser {
    suspend fun purchase(bundle: ShopItem.AssetListItem, isClubMember: Boolean) =
      branodorShopHandler.confirmPurchase(bundle, isClubMember)
  }

  val assetPurchaser = AssetPurchaser()

  fun onScreenHidden() = Unit

  fun onScrolledToItem(index: Int) = Unit

  fun onClubDisplayed() = Unit

  fun onCollectionClick(id: String) = Unit

  fun onCollectionDisplayed(id: String) = Unit

  fun onTelsaToDisplayed() = Unit

  fun onBagsDisplayed() = Unit

  fun onDailyDealDisplayed() = Unit

  fun onPacksDisplayed() = Unit

  fun onDailyDealNotificationClick() = Unit

  fun onDailyDealClick(id: String) {
    viewModelScope.launch { DailyDealPurchase(this@ShopViewModel, id)(this) }
  }

  /** Opens the pack's sheet. */
  fun onCardPackClick(id: String) {
    packSelection.value = dealsRepository.shopDataCache.getCachedValue()?.cardPackDots?.firstOrNull { it.id == id }
  }

  fun onDismissCardPackDetails() {
    packSelection.value = null
  }

  fun purchaseCardPackClick() {
    viewModelScope.launch { BuyCardPack(this@ShopViewModel).run(this) }
  }

  fun onBundleClick(id: String) {
    viewModelScope.launch { openBundleById(this@ShopViewModel, id) }
  }

  fun onBonusClick(id: String) {
    viewModelScope.launch { confirmBonusBoost(this, this@ShopViewModel, id) }
  }

  fun onPendingBoxClick(id: String) {
    viewModelScope.launch {
      OpenPendingBoxes(this@ShopViewModel, id).run()
      // The opened box leaves the pending ones.
      purchaseApiClient.fetchSummaries().onSuccess { boxesState.value = it }
    }
  }

  fun onUnlockDiamondsClick() {
    viewModelScope.launch { UnlockDiamonds(this@ShopViewModel).run() }
  }

  fun onDismissDialogClick() = clearDialog()

  fun onConfirmDialogClick() {
    val dialog = _dialogState.value ?: return
    clearDialog()
    viewModelScope.launch {
      when (dialog.type) {
        DialogType.DAILY_DEAL -> purchaseDailyDeal()
        DialogType.BONUS -> purchaseBonus()
        else -> Unit
      }
    }
  }

  /** Scrolls to the first section of the anchor's category. */
  fun onAnchorClick(category: ShopCategory) {
    viewModelScope.launch { tabScrollEffect(category, this@ShopViewModel) }
  }
}
