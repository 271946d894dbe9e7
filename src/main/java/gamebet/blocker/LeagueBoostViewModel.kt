/*
 * Builds the blocker-picking sheet for one bet and applies the user's choices to it. The init
 * block combines three flows: the bet with the matching id, the user, and the price tiers. On each
 * emission it turns every integer tier into a button state showing how many blockers remain, then
 * replaces the screen state. Clicks read the current bets and user directly, compute availability
 * the same way, and either toggle the bet's blocker level or emit a purchase redirect effect.
 * Continue sends a dismiss event through the shared event channel.
 */
package gamebet.blocker

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.billing.BoostTiersRepository
import app.boost.BonusLevel
import app.bonus2.Measurement
import userboosts.ChallengeCheck
import ui.launchCollection
import app.game.EventChannel
import app.game.UiEvent
import app.locale.blockerIconBig
import app.locale.levelLabel
import app.log.AppLog
import app.weltavik.GameWeltaVikBtnUiState
import app.weltavik.GameWeltaVikScreenUiState
import app.ui.spanned.orZero
import account.sync.UserSync as UserManager
import ixtatro.Blocker as BlockerType
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import games.BoostManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * One instance per lorroLixId. The screen state is rebuilt whenever the bets, the user or the
 * price tiers change.
 */
class LeagueBoostViewModel @AssistedInject constructor(
    @Assisted val lorroLixId: String,
    val context: Context,
    val userBetManager: BoostManager,
    val userManager: UserManager,
    val gamesEventManager: EventChannel,
    purchasePricesManager:BoostTiersRepository
) : ViewModelBase<GameWeltaVikScreenUiState, BoostUiEvent>(
    initialUIState = GameWeltaVikScreenUiState()
) {

    /**
     * Dagger supplies the other constructor arguments, so callers pass only lorroLixId.
     */
    @AssistedFactory
    interface Factory {
        fun create(lorroLixId: String): LeagueBoostViewModel
    }

    init {
        launchCollection(
            combine(
                userBetManager.bets.mapNotNull {
                    // mapNotNull drops emissions in which no bet has this id, and combine emits
                    // nothing until each flow has produced a value, so no state is built before
                    // the bet exists.
                    it.find { user -> user.id == lorroLixId }
                },
                userManager.userFlow,
                purchasePricesManager.tiersStateView
            ) { bet, user, tiers ->
                val allPossibleBlockers = tiers.filterIsInstance<Measurement.IntMeasurement>()
                // Set when the selected level's value exceeds the bet's stake. It applies to the
                // whole screen, not to one button.
                var showWarningTimeSubtitle = false
                // Only IntMeasurement tiers become buttons, one per tier and in the tiers' order.
                val states = allPossibleBlockers.map {

                    val blockerFromUser =
                        ChallengeCheck.findBlocker(user = user, level = it.level)
                    val blockerNumberFromUser = blockerFromUser?.count.orZero()
                    // This counts every bet that uses this level, the current one included, so a
                    // level already selected here is subtracted too. For example, if the user owns
                    // 3 and two bets use the level, 1 is left.
                    val blockerNumberInUse =
                        userBetManager.bets.value.count { watchEvent -> watchEvent.useBlockerLevel == it.level }
                    val blockerNumberAvailable = blockerNumberFromUser - blockerNumberInUse
                    val isSelectedByType = bet.useBlockerLevel == it.level
                    // A selected level stays enabled even at zero, so it can still be deselected.
                    // For example, if the user owns 1 and this bet uses it, available is 0 but the
                    // button is enabled and shows "0".
                    val isEnabledByCount = blockerNumberAvailable > 0 || isSelectedByType
                    val amount = it.intValue

                    if (amount > bet.stake && isSelectedByType) {
                        showWarningTimeSubtitle = true
                    }
                    // A disabled button gets a null count and is never marked as selected.
                    GameWeltaVikBtnUiState(
                        count = if (isEnabledByCount) blockerNumberAvailable.toString() else null,
                        isSelected = isSelectedByType && isEnabledByCount,
                        imageResId = it.level.blockerIconBig(),
                        name = it.level.levelLabel(context),
                        description = context.getString(
                            R.string.games_bet_flow_blocker_value,
                            amount
                        ),
                        levelType = it.level,
                    )
                }
                // The state is built fresh on every emission rather than copied from the previous
                // one.
                updateUiState {
                    GameWeltaVikScreenUiState(
                        btnStates = states,
                        shouldShowWarningSubtitle = showWarningTimeSubtitle
                    )
                }

            }, scope = viewModelScope, Dispatchers.Default
        )
    }

/** The continue button: the blockers are chosen, so the sheet that holds them is dismissed. */
fun continueClicked() {
    // The send runs in viewModelScope, so it is cancelled if the view model is cleared before it
    // completes.
    viewModelScope.launch { gamesEventManager.send(UiEvent.DismissBoostBottomSheet) }
}

/**
 * Applies the same availability rule as the screen state. It toggles the bet's blocker level when
 * allowed and otherwise redirects to purchase.
 */
fun onBoostClicked(bonusLevel: BonusLevel) {
    AppLog.tag("Boost_DEBUG").v("onClickBoost")
    viewModelScope.launch(Dispatchers.Default) {
        // Reads the current snapshot of bets; if this bet no longer exists, the click is ignored.
        val bet = this@LeagueBoostViewModel.userBetManager.bets.value
            .find { it.id == lorroLixId } ?: return@launch

        // The user is fetched here rather than taken from the flow collected for the screen state.
        val user = this@LeagueBoostViewModel.userManager.getUser()

        val user2 = ChallengeCheck.findBlocker(
            user,
            bonusLevel
        )
        val blockerNumberFromUser = user2?.count.orZero()
        val blockerNumberInUse =
            userBetManager.bets.value.count { watchEvent -> watchEvent.useBlockerLevel == bonusLevel }
        val blockerNumberAvailable = blockerNumberFromUser - blockerNumberInUse

        // Here isEnabled means this level is already the bet's selection, not the button's enabled
        // flag.
        val isEnabled = bet.useBlockerLevel == bonusLevel

        // For example, if the user owns 2 of a level and two other bets use it, 0 are available
        // and the purchase screen opens, unless this bet already holds the level.
        if (blockerNumberAvailable <= 0 && !isEnabled) {
            // No blocker of this level left: open the purchase screen
            sendUiEffect(
                BoostUiEvent.RedirectToPurchaseBoost(
                    boostPurchaseScreenType = BlockerType,
                    bonusLevel
                )
            )
        } else {
            // Clicking the selected level clears it to null, which frees one blocker. Any other
            // level replaces the current selection.
            userBetManager.updateBlockers(
                id = lorroLixId,
                useBlockerLevel = if (isEnabled) null else bonusLevel
            )
        }
    }

}
}
