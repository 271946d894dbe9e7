package com.evrobex.selmenix.shop.ui

import account.sync.DailyDiamondCalendarManager
import account.UserRepository
import account.sync.UserSync
import anchors.BagsAnchorManager
import anchors.CardPacksAnchorDot
import anchors.ClubAnchorManager
import anchors.CollectionsAnchorManager
import anchors.DealsAnchorManager
import anchors.SelectedAnchorManager
import anchors.SuperPassAnchorManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bonus.Bonus
import boxes.BonusManager
import boxes.BoxesManager
import cardpack.CardPack
import cardpack.PriceCurrency
import club.ClubManager
import com.selmenix.data.managers.SharedPrefs
import com.selmenix.libraries.navigation.domain.RewardsUiState
import currency.Currency
import app.ui.dailydeal.DailyDeal
import datastore.SharedPreferencesDataStore
import dates.parseDateTime
import deeplink.BagsDeeplinkResponse
import deeplink.BonusesDeeplinkResponse
import deeplink.CardPackDeeplinkResponse
import deeplink.CardPacksDeeplinkResponse
import deeplink.CollectionsDeeplinkResponse
import deeplink.DailyDealsDeeplinkResponse
import app.deeplink2.DeeplinkManager
import app.shop.model.ShopDialog
import dialog.ShopDialogType
import app.events.BuyBlockerEvent
import app.events.BuyDailyCardEvent
import app.events.BuyPackEvent
import app.events.BuyWeltavikEvent
import app.events.UnlockEpicCardEvent
import app.game.ExperimentManager
import flowutil.collectIn
import inventory.InventoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorReporter
import app.logging.Analytics.Tracker
import notifications.ShopDailyDealNotificationManager
import notifications.ShopDotManager
import branodor.OpengradShopHandler
import otp.OtpRewardType
import purchase.PurchaseApiClient
import app.reward.GetOtpRewards
import app.card2.RewardItem
import season.SeasonManager
import sections.ShopSection
import shopdata.ShopRepository
import shopdomain.ShopConverter
import app.error.ShopException
import shopdomain.toCardIconUiState
import shopsection.ShopSectionUi
import shopstate.ShopState
import shopstate.ShopUiState
import utils.orZero

class ShopViewModel(
  private val appContext: Context,
  private val userManager: UserRepository,
  private val userUpdater: UserSync,
  private val shopRepository: ShopRepository,
  private val purchaseApiClient: PurchaseApiClient,
  private val getOtpRewards: GetOtpRewards,
  private val sharedPreferences: SharedPrefs,
  private val boxesManager: BoxesManager,
  private val shopDotManager: ShopDotManager,
  private val shopDailyDealNotificationManager: ShopDailyDealNotificationManager,
  zalnoNiaManager: DailyDiamondCalendarManager,
  private val trackingService: Tracker.TrackingService,
  deeplinkManager: DeeplinkManager,
  private val selectedAnchorManager: SelectedAnchorManager,
  private val clubAnchorManager: ClubAnchorManager,
  private val collectionsAnchorManager: CollectionsAnchorManager,
  private val telsaToAnchorManager: SuperPassAnchorManager,
  private val bagsAnchorManager: BagsAnchorManager,
  private val dealsAnchorManager: DealsAnchorManager,
  private val cardPacksAnchorDotManager: CardPacksAnchorDot,
  private val bonusManager: BonusManager,
  experimentManager: ExperimentManager,
  private val shopConverter: ShopConverter,
  private val dataStore: SharedPreferencesDataStore,
  seasonManager: SeasonManager,
  private val branodorShopHandler: OpengradShopHandler,
  private val clubManager: ClubManager
) : ViewModel() {

  /**
   * Must be set before purchaseDailyDeal; if it is null, the purchase is skipped and an error is
   * reported.
   */
  var pendingDailyDeal: DailyDeal? = null
  /**
   * Must be set before purchaseBonus; if it is null, the purchase is skipped and an error is
   * reported.
   */
  var pendingBonus: Bonus? = null

  val shopFlow: Flow<ShopState> = shopRepository.cache.shopFlow
  val badgeCounts = mutableMapOf<ShopSection, Int>()

  private val _dialogState = MutableStateFlow<ShopDialog?>(null)
  private val _isLoading = MutableStateFlow(false)
  private val _selectedItem = MutableStateFlow<CardPack?>(null)
  private val _isPurchasing = MutableStateFlow(false)
  private val _pendingPurchase = MutableStateFlow<Any?>(null)
  /**
   * With no replay, an event emitted while nothing collects is dropped.
   */
  private val _events = MutableSharedFlow<ShopEvent>()

  /**
   * Collectors get both this model's events and the ones raised by branodorShopHandler.
   */
  val events: Flow<ShopEvent> = merge(_events, branodorShopHandler.events)

  val updates: StateFlow<ShopUiState>

  fun clearDialog() {
    _dialogState.value = null
  }

  suspend fun purchaseBonus() {
    val bonus = pendingBonus ?: run {
      ErrorReporter.report(ShopException("Bonus to buy not found"))
      return
    }
    setLoading(true)
    val result = purchaseApiClient.buyBonus(bonus.id, 1)
    if (result.isSuccess) {
      val clubPrice = bonus.clubPrice
      // The club price applies only when the user is a member and the bonus has one.
      val price = if (clubManager.isClubMember() && clubPrice != null) {
        clubPrice
      } else {
        bonus.price
      }

      if (bonus is Bonus.Blocker) {
        BuyBlockerEvent(price.toString(), bonus.level)
      } else if (bonus is Bonus.Weltavik) {
        BuyWeltavikEvent(price.toString(), bonus.level)
      }
      userUpdater.refreshBonuses()
      userUpdater.refreshUser()

      // The OTP reward is offered when the user has none yet and the last purchase is unknown or at least a week old
      val otpPurchaseId = getOtpRewards.userManager.currentUser().otpPurchaseId
      val otpReward = if (otpPurchaseId.isNullOrEmpty()) {
        val lastPurchaseDate = getOtpRewards.sharedPrefs.prefs
          .getString("LAST_PURCHASE_DATE_FOR_OTP", "")
          ?.let { parseDateTime(it) }
        // A missing or unparseable date counts as no earlier purchase, so the reward is offered;
        // otherwise at least 7 days must have passed.
        if (lastPurchaseDate == null || lastPurchaseDate.g(h90.h_2.K(), l90.b_2.DAYS) >= 7L) {
          OtpRewardType.FIRST_PURCHASE
        } else {
          null
        }
      } else {
        null
      }
      if (otpReward != null) {
        _events.emit(ShopEvent.OpenOtp(otpReward))
      }
    }
    result.exceptionOrNull()?.let {
      ErrorReporter.report(ShopException("Error during purchasing bonus", it))
    }
    setLoading(false)
  }

  suspend fun purchaseCardPack(cardPack: CardPack) {
    // Held true for the whole purchase and fed to the UI through cardPackFlow; it is reset at the
    // end whatever the result.
    _isPurchasing.value = true
    // Every price currency must map to a wallet currency; a new PriceCurrency value will not
    // compile until it is added here.
    val currency = when (cardPack.price.currency) {
      PriceCurrency.COIN -> Currency.COIN
      PriceCurrency.DIAMOND -> Currency.DIAMOND
    }
    val result = purchaseApiClient.buyCardPack(cardPack.id, currency)
    result.exceptionOrNull()?.let {
      ErrorReporter.report(ShopException("Error during purchasing card pack", it))
    }
    if (result.isSuccess) {
      val purchasedCards = result.getOrThrow()

      val clubAmount = cardPack.price.clubAmount
      val price = if (clubManager.isClubMember() && clubAmount != null) {
        clubAmount
      } else {
        cardPack.price.amount
      }

      val identify: t8.c_2 = l8.a_2()
      identify.a(3, "nb diamonds spent", price)
      Tracker.analytics?.h(identify, null)

      Tracker.track(BuyPackEvent(cardPack.id, cardPack.price.toString()))
      dataStore.saveCardPackPurchase(cardPack.id, cardPack.resetDate.toString())

      when (cardPack.price.currency) {
        PriceCurrency.COIN -> userUpdater.refreshCoins()
        PriceCurrency.DIAMOND -> userUpdater.refreshDiamonds()
      }

      // Only cards with rarity 4 are tracked as epic unlocks.
      purchasedCards.filter { it.rarity == 4 }.forEach { card ->
        Tracker.track(UnlockEpicCardEvent(card.id, card.count.orZero()))
      }

      // The shop refresh runs separately so the rewards below are not held up by it.
      viewModelScope.launch(Dispatchers.Default) {
        shopRepository.refresh()
      }

      // Rewards come from the inventory after the purchase, limited to items whose id is among the
      // purchased cards.
      val rewards = userManager.currentUser().inventory
        .filter { item -> purchasedCards.any { it.id == item.cardInfo().id } }
        .map { item ->
          val cardItem = item as? InventoryItem.Card
          if (cardItem != null) {
            val card = cardItem.card
            // Completion is a fraction scaled to a percentage, e.g. 0.375 gives 37; the previous
            // count is the count minus the new cards, e.g. 5 held with 2 new gives 3.
            RewardItem.CardReward.Detailed(
              (cardItem.completion * 100.0F).toInt(),
              cardItem.count() - card.newCount.orZero(),
              cardItem.count(),
              64,
              card.collection.name,
              card.imageUrl,
              cardItem.rarityName,
              0
            )
          } else {
            val progress = item.progress()
            val iconState = item.toCardIconUiState()
            RewardItem.CardReward.Simple(
              iconState.icon,
              (progress?.collected.orZero() - 1).coerceAtLeast(0),
              progress?.collected.orZero(),
              progress?.total.orZero()
            )
          }
        }
      _events.emit(ShopEvent.ShowRewards(RewardsUiState(rewards, null)))
    }
    _isPurchasing.value = false
  }

  suspend fun purchaseDailyDeal() {
    val deal = pendingDailyDeal ?: run {
      ErrorReporter.report(ShopException("Daily deal to buy not found"))
      return
    }
    setLoading(true)
    // The price is worked out before buying and is used only for tracking.
    val clubPrice = deal.clubPrice
    val price = if (clubManager.isClubMember() && clubPrice != null) {
      clubPrice
    } else {
      deal.price
    }

    val result = purchaseApiClient.buyDailyDeal(deal.id)
    if (result.isSuccess) {
      userUpdater.refreshDiamonds()

      // The rarity ordinal is shifted by one, so the first rarity is reported as 1.
      val event = BuyDailyCardEvent(deal.rarity.ordinal + 1, deal.cardName, price.toString())
      Tracker.track(event)

      // The notification is cancelled on the IO dispatcher.
      withContext(Dispatchers.IO) {
        shopDailyDealNotificationManager.cancelNotification(deal.id)
      }
    }
    if (result.exceptionOrNull() != null) {
      ErrorReporter.report(ShopException("Error during purchasing daily deal"))
    }
    setLoading(false)
  }

  init {
    // combine emits only after every source has emitted once; this one-shot flow and the onStart
    // defaults below keep it from waiting on them.
    val ticker = flow { emit(Unit) }
    val dialogFlow = combine(_dialogState, _isLoading) { dialog, isLoading ->
      dialog to isLoading
    }
    val cardPackFlow = combine(
      _selectedItem,
      _isPurchasing,
      userManager.userFlow.map { it.diamonds },
      clubManager.isClubMemberFlow
    ) { cardPack, isPurchasing, diamonds, isClubMember ->
      listOf(cardPack, isPurchasing, diamonds, isClubMember)
    }
    val boxesFlow = boxesManager.boxesFlow.map { it.boxes }.onStart { emit(emptyList()) }
    val goldenBoxFlow = boxesManager.goldenBoxFlow.map { it != null }
    val dailyPackAdRewardedFlow = experimentManager
      .observe(ExperimentManager.Experiment.DAILY_PACK_AD_REWARDED)
      .onStart { emit(false) }

    // The values array reaches shopConverter.convert in this order, so reordering or adding
    // sources must match it. WhileSubscribed(2000L) keeps the upstream alive for 2 s after the
    // last subscriber leaves, and the initial state shows the Bags, Deals and Bonuses sections
    // until the first conversion.
    updates = combine(
      shopFlow,
      userManager.userFlow,
      ticker,
      boxesFlow,
      goldenBoxFlow,
      shopDailyDealNotificationManager.notificationFlow,
      zalnoNiaManager.zalnoNiaFlow,
      cardPackFlow,
      dialogFlow,
      _pendingPurchase,
      bonusManager.bonusesFlow,
      dailyPackAdRewardedFlow,
      dataStore.purchasedPacksFlow,
      branodorShopHandler.shopItemsFlow,
      clubManager.isClubMemberFlow
    ) { values ->
      shopConverter.convert(values)
    }.stateIn(
      viewModelScope,
      SharingStarted.WhileSubscribed(2000L),
      ShopUiState(listOf(ShopSectionUi.Bags(), ShopSectionUi.Deals(), ShopSectionUi.Bonuses()))
    )

    branodorShopHandler.purchaseController.purchaseEvents
      .onEach { branodorShopHandler.onPurchaseEvent(it) }
      .collectIn(viewModelScope, Dispatchers.Default)

    // Every boxes emission clears any open dialog.
    viewModelScope.launch(Dispatchers.Default) {
      boxesManager.boxesFlow.collect {
        clearDialog()
      }
    }

    viewModelScope.launch(Dispatchers.Default) {
      // Despite its name, badgeCounts maps each section type to its position in the current
      // section list; the deeplink handlers below read it as a scroll target. distinctUntilChanged
      // skips rewriting it when the sections are unchanged.
      updates.map { it.sections }.distinctUntilChanged().collect { sections ->
        sections.forEachIndexed { index, section ->
          badgeCounts[section.type] = index
        }
      }
    }

    // Empty pack lists are dropped, so deeplinks wait until the shop has loaded card packs.
    val cardPacksFlow = shopFlow.map { it.cardPacks }.filter { it.isNotEmpty() }

    // Handles shop deeplinks once the card packs are available
    combine(cardPacksFlow, deeplinkManager.deeplinkFlow) { cardPacks, deeplink ->
      when (deeplink) {
        is CardPackDeeplinkResponse -> {
          // An unknown pack id returns without consuming the deeplink, so it stays pending and is
          // retried when the card packs or the deeplink change.
          val cardPack = cardPacks.firstOrNull { it.id == deeplink.packId } ?: return@combine
          _selectedItem.value = cardPack
          deeplinkManager.consume()
        }
        is CollectionsDeeplinkResponse -> {
          // A section missing from badgeCounts emits no scroll, but the deeplink is still
          // consumed.
          delay(500L)
          badgeCounts[ShopSection.COLLECTIONS]?.let { index ->
            _events.emit(ShopEvent.ScrollToIndex(index))
          }
          deeplinkManager.consume()
        }
        is BagsDeeplinkResponse -> {
          delay(500L)
          badgeCounts[ShopSection.BAGS]?.let { index ->
            _events.emit(ShopEvent.ScrollToIndex(index))
          }
          deeplinkManager.consume()
        }
        is DailyDealsDeeplinkResponse -> {
          delay(500L)
          badgeCounts[ShopSection.DAILY_DEALS]?.let { index ->
            _events.emit(ShopEvent.ScrollToIndex(index))
          }
          deeplinkManager.consume()
        }
        is BonusesDeeplinkResponse -> {
          delay(500L)
          badgeCounts[ShopSection.BONUSES]?.let { index ->
            _events.emit(ShopEvent.ScrollToIndex(index))
          }
          deeplinkManager.consume()
        }
        is CardPacksDeeplinkResponse -> {
          delay(500L)
          badgeCounts[ShopSection.CARDS_PACKS]?.let { index ->
            _events.emit(ShopEvent.ScrollToIndex(index))
          }
          deeplinkManager.consume()
        }
        else -> Unit
      }
    }.collectIn(viewModelScope, Dispatchers.Default)
  }

  fun showDialog(content: String, type: ShopDialogType) {
    _dialogState.value = ShopDialog(content, type)
  }

  fun setLoading(loading: Boolean) {
    _isLoading.value = loading
  }
}
