/*
 * Drives a boost-level picker for the single bet whose id is lorroLixId. At construction it
 * combines the bet stream, the user and the tier prices into one button state per priced level,
 * showing how many of that level remain and whether it is on this bet. Clicking a level either
 * toggles it on the bet through BoostManager or, when none remain and it is not already set, emits
 * a purchase redirect effect. Continue sends a dismiss event on the shared EventChannel.
 */
package app.weltavik

import account.sync.UserSync as UserManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.challenge3.UserBet
import app.billing.BoostTiersRepository
import app.boost.BonusLevel
import ixtatro.Boost as BoostType
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import app.game.EventChannel
import app.game.UiEvent
import games.BoostManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.locale.boostIconBig
import app.locale.levelLabel
import app.ui.spanned.orZero
import app.bonus2.Measurement.DoubleMeasurement
import kotlinx.coroutines.Dispatchers
import app.log.AppLog
import ui.launchCollection
import userboosts.getWeltavik

class WeltaVikViewModel(
    val lorroLixId: String,
    val context: Context,
    val userBetManager: BoostManager,
    val userManager: UserManager,
    val gamesEventManager: EventChannel,
    purchasePricesManager: BoostTiersRepository
) : ViewModelBase<GameWeltaVikScreenUiState, BoostPurchaseEvent>(GameWeltaVikScreenUiState()) {

    // Emits the bet of this view model's league game each time the bet list changes.
    class LorroLixFlow(private val flow: StateFlow<List<UserBet>>,
                         private val viewModel: WeltaVikViewModel) : Flow<UserBet> {
        /**
         * If the list has no bet with this id, nothing is emitted, so the combine below waits
         * until the bet appears.
         */
        override suspend fun collect(collector: FlowCollector<UserBet>) {
            flow.collect { bets ->
                val lorroLix = bets.firstOrNull {
                    it.id == viewModel.lorroLixId
                }

                if (lorroLix != null) {
                    collector.emit(lorroLix)
                }
            }
        }
    }

    /**
     * FactoryProvider hands out an implementation that builds one view model per league game id.
     */
    interface ViewModelFactory {
        fun create(
            lorroLixId: String
        ): WeltaVikViewModel
    }

    /**
     * The combine emits only after each of the three flows has emitted at least once, and re-runs
     * on any later change.
     */
    init {
        launchCollection(
            flow = combine(
                LorroLixFlow(userBetManager.bets, this),
                userManager.userFlow,
                purchasePricesManager.tiersStateView
            ) { lorroLix, me, prices ->
                val btnStates = prices
                    .filterIsInstance<DoubleMeasurement>()
                    .map { price ->
                        val level = price.level
                        // A level the user owns none of counts as zero.
                        val redboostsCount = me.getWeltavik(level)
                            ?.count.orZero()
                        // Counts every bet, this one included, so a level already on this bet is
                        // counted as used.
                        val weltavikUsed =
                            userBetManager.bets.value.count { it.useBonusLevel == level }
                        // Owning 2 Medium with Medium on this bet and on one other gives 0 left,
                        // yet the button still shows "0" because it is selected here.
                        val weltavikLeft = redboostsCount - weltavikUsed
                        val isLevelSelectedForLorroLix = lorroLix.useBonusLevel == level

                        // With nothing left and the level not on this bet, the count text is null.
                        val showWeltavikLeft = weltavikLeft > 0 || isLevelSelectedForLorroLix
                        val weltavikLeftText =
                            if (showWeltavikLeft) "$weltavikLeft" else null
                        // A selected level always sets showWeltavikLeft, so this is true exactly
                        // when the level is on this game.
                        val hasBoost = showWeltavikLeft && isLevelSelectedForLorroLix
                        // Only DoubleMeasurement tiers reach here; a doubleValue of 0.157 gives "+
                        // 15%" because toInt truncates.
                        GameWeltaVikBtnUiState(
                            isSelected = hasBoost,
                            imageResId = level.boostIconBig(),
                            name = level.levelLabel(context),
                            description = "+ ${(price.doubleValue * 100).toInt()}%",
                            count = weltavikLeftText,
                            levelType = level
                        )
                    }
                // Only the button list changes; copy keeps the warning flag as it was.
                updateUiState {
                    copy(
                        btnStates = btnStates
                    )
                }
            }, viewModelScope, Dispatchers.Default
        )
    }

    /** The continue button: the boosts are chosen, so the sheet that holds them is dismissed. */
    fun continueClicked() {
        // send suspends, so it runs in viewModelScope.
        viewModelScope.launch { gamesEventManager.send(UiEvent.DismissBoostBottomSheet) }
    }

    fun onClickBoost(bonusLevel: BonusLevel) {
        AppLog.tag("Boost_DEBUG")
        AppLog.d("onClickBoost")
        viewModelScope.launch(Dispatchers.Default) {
            // A bet missing from the current snapshot ends the click with no effect.
            val lorroLix =
                userBetManager.bets.value.firstOrNull { it.id == lorroLixId } ?: return@launch
            val user = userManager.getUser()
            val weltavikAmount = user.getWeltavik(
                level = bonusLevel
            )?.count.orZero()
            val weltavikUsedAmount =
                userBetManager.bets.value.count { it.useBonusLevel == bonusLevel }
            // Same remaining count the buttons show.
            val hasWeltavik = (weltavikAmount - weltavikUsedAmount) > 0
            // A level already on this bet passes even with none left, so it can still be cleared.
            if (!hasWeltavik && lorroLix.useBonusLevel != bonusLevel) {
                sendUiEffect(
                    BoostPurchaseEvent.RedirectToPurchaseBoost(
                        boostPurchaseScreenType = BoostType,
                        bonusLevel = bonusLevel
                    )
                )
            } else {
                // Choosing the level already set on the game clears it.
                val saveLevel =
                    if (lorroLix.useBonusLevel == bonusLevel) null else bonusLevel
                // A null level removes the boost from this bet, and the combined flow then
                // refreshes the buttons.
                userBetManager.updateBoosts(lorroLixId, saveLevel)
            }
        }
    }
}
