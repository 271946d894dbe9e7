/*
 * Drives a purchase screen for one of three things chosen by navigation arguments: a boost tier, a
 * blocker tier, or the next level of one of the user's cards. onStart picks a data source by
 * screen type, either the tier list from the prices repository or the user flow. It turns each
 * emission into two private state flows, one for the action button and one for the item shown. A
 * combine of those two flows rebuilds the screen state on every change, so the branches only write
 * to the flows and never to the screen state directly. Buying and going to the shop are handed to
 * lambda objects that receive the whole ViewModel.
 */
package com.selmenix.games.ui.boosts.boostpurchase

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.billing.BoostTiersRepository
import app.billing.PurchaseStateHolder
import app.bonus2.Measurement.DoubleMeasurement
import app.bonus2.Measurement.IntMeasurement
import app.box.events.DiamondsOrigin
import app.card.ui.CardRemoteDataSource
import app.cards.usecases.UserCardUpgradeMapper
import app.deeplink2.EventDeeplinkProvider
import app.games.status.decodeNavArgs
import app.items.PremiumRepository
import app.locale.blockerIconBig
import app.locale.boostIconBig
import app.locale.levelLabel
import app.ui.spanned.orZero
import app.ui4.launchIn
import account.sync.UserDataRepository
import account.sync.UserSync
import ixtatro.BoostPurchaseScreenNavArgs
import ixtatro.HandleScreenTypeLambda
import ixtatro.LoadInitialStateLambda
import ixtatro.ScreenType
import club.ClubSubscriptionManager
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import games.BoostManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import rewards.Reward
import java.util.Locale

/**
 * Constructor properties declared with val but not private can be reached by any object handed
 * this ViewModel, as purchase and goToShop do; the private ones cannot.
 */
class BoostPurchaseViewModel(
    private val appContext: Context,
    savedStateHandle: SavedStateHandle,
    val purchaseApiClient: PremiumRepository,
    val userUpdater: UserDataRepository,
    val userManager: UserSync,
    val userBetManager: BoostManager,
    private val getEvbeFenUiState: UserCardUpgradeMapper,
    val cardApiClient: CardRemoteDataSource,
    val localDeeplinkProvider: EventDeeplinkProvider,
    val purchasePricesManager: BoostTiersRepository,
    private val buyDiamondsManager: PurchaseStateHolder,
    private val clubManager: ClubSubscriptionManager,
) : ViewModelBase<BoostPurchaseScreenUiState, BoostPurchaseEffect>(
    BoostPurchaseScreenUiState(savedStateHandle.decodeNavArgs().screenType)
) {
    /**
     * boostType selects the onStart branch, and teamRef is matched against each tier's level in
     * the boost and blocker branches.
     */
    val boostType = savedStateHandle.decodeNavArgs().screenType
    val teamRef = savedStateHandle.decodeNavArgs().bonusLevel
    val boostId = savedStateHandle.decodeNavArgs().lorroLixId

    /**
     * Starts as a default BuyButton so the combine in onStart emits at once, before any tier or
     * card data arrives; only the onStart branches and setLoading write it.
     */
    private val btnStateFlow =
        MutableStateFlow<BoostPurchaseButtonState>(
            BoostPurchaseButtonState.BuyButton()
        )
    val btnStateFlowView: StateFlow<BoostPurchaseButtonState> = btnStateFlow

    /**
     * Placeholder with no icon until a branch supplies real content; the private read-only view
     * feeds only the combine in onStart.
     */
    private val boostUiStateFlow = MutableStateFlow<BoostUiState>(BoostUiState.Boost(resId = 0))
    private val boostUiStateFlowView: StateFlow<BoostUiState> = boostUiStateFlow

    /**
     * The reward amount is the requested quantity minus the user's diamonds, read at call time:
     * quantity 50 with 30 diamonds stores an amount of 20 in the holder's state.
     */
    fun requestBettingFlow(quantity: Int) {
        val quantifiedReward = Reward.QuantifiedReward(
            origin = DiamondsOrigin.BettingFlow,
            amount = quantity - userManager.getUser().diamonds
        )
        buyDiamondsManager.mutableState.value = quantifiedReward
    }

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        // The branches collect in the scope passed to onStart rather than in viewModelScope, so
        // this launch only sets them up; a screen type matching no branch leaves both flows at
        // their initial values.
        viewModelScope.launch {
            // Marks the current BuyButton as loading; the boost and blocker branches clear it by
            // writing isLoading false once their tier arrives.
            setLoading(true)
            when {
                boostType == ixtatro.Boost -> {
                    // Keeps only double-valued tiers and the first whose level equals teamRef;
                    // mapNotNull drops emissions with no match, so the button stays loading until
                    // that tier appears.
                    purchasePricesManager.tiersStateView
                        .map { list ->
                            list.filterIsInstance<DoubleMeasurement>()
                        }
                        .mapNotNull { list ->
                            list.firstOrNull { it.level==teamRef }
                        }
                        .onEach { boost ->
                            val clubPrice = boost.threshold
                            // Club members pay the threshold when the tier has one; non-members,
                            // or tiers without a threshold, pay priority.
                            val actualPrice =
                                if (clubManager.isClubMember() && clubPrice != null) {
                                    clubPrice
                                } else {
                                    boost.priority
                                }
                            // True exactly when the branch above chose the threshold, so the club
                            // marking and the club price always go together.
                            val belongsClub = clubManager.isClubMember() && boost.threshold != null
                            btnStateFlow.value = BoostPurchaseButtonState.BuyButton(
                                price = actualPrice,
                                isClub = belongsClub,
                                iconRes = R.drawable.ic_diamond_medium,
                                isLoading = false,
                                isEnabled = true
                            )
                            boostUiStateFlow.value = BoostUiState.Boost(
                                name = boost.level.levelLabel(appContext),
                                resId = boost.level.boostIconBig(),
                                subtitle = appContext.getString(R.string.games_bet_flow_weltavik_subtitle),
                                bonus = boost.doubleValue.let {
                                    // Converts the fraction to a truncated percent: 0.25 gives
                                    // "+25%" and 0.129 gives "+12%"; zero shows "0%" without a
                                    // plus sign.
                                    if (it == 0.0) "0%" else "+${(it * 100).toInt()}%"
                                }
                            )
                        }
                        .launchIn(coroutineScope, Dispatchers.Main)
                }

                // Cards carries a card id, so it is matched by type, while Boost and Blocker are
                // compared by equality.
                boostType is ixtatro.Cards -> {
                    userManager.userFlow
                        .onEach { user ->
                            // Only the card chosen in the nav args
                            val chosenTeamCard = user.newCards.firstOrNull {
                                // When the user has no card with this id, the emission is skipped
                                // and both flows keep their previous values.
                                it.card.let { card ->
                                    card.id == (boostType as ixtatro.Cards).cardId
                                }
                            } ?: return@onEach

                            // asCardInfo may yield null; each field then falls back through
                            // orZero, so a card without info still produces a button.
                            val nextLevelCost = chosenTeamCard.asCardInfo()?.coinsNextLevel.orZero()
                            val userQty = chosenTeamCard.asCardInfo()?.userQuantity.orZero()
                            val reqQuantity = chosenTeamCard.asCardInfo()?.cardsQuantityNextLevel.orZero()
                            // Enough copies leads to a coin purchase, enabled only while the
                            // bankroll from getUser() covers the cost, so a bankroll of 400
                            // against a cost of 500 shows a disabled button; too few copies
                            // replaces the button with a text prompt.
                            if (userQty >= reqQuantity) {
                                val buyable = userManager.getUser().bankroll >= nextLevelCost
                                btnStateFlow.value = BoostPurchaseButtonState.BuyButton(
                                    price = nextLevelCost,
                                    iconRes = R.drawable.ic_coin_medium,
                                    isEnabled = buyable
                                )
                            } else {
                                btnStateFlow.value = BoostPurchaseButtonState.DescriptionButton(
                                    description = appContext.getString(R.string.games_bet_flow_bonus_cards_pending_cta)
                                )
                            }
                            // The card content is rebuilt by the mapper on every user emission, so
                            // a change to the card re-renders the item.
                            boostUiStateFlow.value = BoostUiState.Card(
                                cardUiState = getEvbeFenUiState.mapToUiModel(chosenTeamCard)
                            )
                        }.launchIn(coroutineScope, Dispatchers.Main)
                }

                // Uses the same price and club rule as the boost branch, but for integer-valued
                // tiers.
                boostType == ixtatro.Blocker -> {
                    purchasePricesManager.tiersStateView
                        .map { list ->
                            list.filterIsInstance<IntMeasurement>()
                        }
                        .mapNotNull { list ->
                            list.firstOrNull { it.level == teamRef }
                        }
                        .onEach { blocker ->
                            val clubPrice = blocker.threshold
                            val actualPrice =
                                if (clubManager.isClubMember() && clubPrice != null) {
                                    clubPrice
                                } else {
                                    blocker.priority
                                }
                            val belongsClub =
                                clubManager.isClubMember() && blocker.threshold != null
                            btnStateFlow.value = BoostPurchaseButtonState.BuyButton(
                                price = actualPrice,
                                isClub = belongsClub,
                                iconRes = R.drawable.ic_diamond_medium,
                                isLoading = false,
                                isEnabled = true
                            )
                            // Name and icon come from teamRef, which equals the matched tier's
                            // level by the filter above; lowercasing under Locale.ROOT keeps the
                            // coins word independent of the device locale's case rules.
                            boostUiStateFlow.value = BoostUiState.Blocker(
                                name = teamRef.levelLabel(appContext),
                                resId = teamRef.blockerIconBig(),
                                subtitle = appContext.getString(R.string.games_bet_flow_blocker_subtitle),
                                description = "${blocker.intValue} ${appContext.getString(R.string.coins).lowercase(Locale.ROOT)}"
                            )
                        }
                        .launchIn(coroutineScope, Dispatchers.Main)
                }
            }
        }

        // Both inputs are StateFlows, so this emits once at start with their initial values and
        // again whenever either changes, collecting on Main in the scope passed to onStart.
        combine(
            btnStateFlowView,
            boostUiStateFlowView
        ) { btnState, evbeFenUiState ->
            updateUiState {
                BoostPurchaseScreenUiState(
                    type = type,
                    btnState = btnState,
                    boostUiState = evbeFenUiState
                )
            }
        }.launchIn(coroutineScope, Dispatchers.Main)
    }

    /** Buys what the screen shows: a boost or blocker tier with diamonds, or the next level of a card with coins. */
    fun purchase() {
        viewModelScope.launch { HandleScreenTypeLambda(this@BoostPurchaseViewModel)() }
    }

    /** The user lacks copies of the card: this screen's deeplink leads on to the shop. */
    fun goToShop() {
        viewModelScope.launch { LoadInitialStateLambda(this@BoostPurchaseViewModel)() }
    }

    /**
     * Only a BuyButton is rebuilt, copying its fields with the new loading flag; a
     * DescriptionButton or any other state maps to null and is left as it is.
     */
    fun setLoading(isLoading: Boolean) {
        val btnState = when (val state = btnStateFlowView.value) {
            is BoostPurchaseButtonState.BuyButton -> {
                BoostPurchaseButtonState.BuyButton(
                    price = state.price,
                    isClub = state.isClub,
                    iconRes = state.iconRes,
                    isLoading = isLoading,
                    isEnabled = state.isEnabled
                )
            }

            else -> {
                null
            }
        }
        btnState?.let { btnStateFlow.value = it }
    }
}
