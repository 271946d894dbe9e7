/*
 * Exposes edit-dialog state for one game by combining the bet slip, that game, boost tiers, the
 * user and local flag flows into BetEditDialogUiState, and recomputes profit and league points on
 * every emission. User actions are handed to helper callables and extension functions that receive
 * this view model and write its flag flows or send SheetAction effects. Saving first opens a
 * confirmation sheet; clearInfoSheet closes that sheet and then submits the edit.
 */
package app.jalvedor

import android.content.Context
import app.betting2.CoefCalculator
import app.betting2.LeagueScoreCalculator
import app.billing.BoostTiersRepository
import app.bonus2.Measurement
import app.channels.ChannelRepository
import app.competition.models.UserModel
import app.game.EventChannel
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.games.banner.GamesInfoBannerUiState
import app.lifecycle.BaseViewModel
import app.ui4.unboxOrZero
import account.sync.UserDataRepository
import account.sync.UserSync
import games.BoostManager
import games.GamesRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Builds the edit dialog state for the one game and bet whose id is lorroLixId.
 */
class BetEditDialogViewModel(
    val context: Context,
    val lorroLixId: String,
    val userBetManager: BoostManager,
    val gamesManager: GamesRepository,
    val userManager: UserSync,
    val getGameBoostPercent: CoefCalculator,
    val pricesManager: BoostTiersRepository,
    val getBetLeaguesPoint: LeagueScoreCalculator,
    val gamesApiClient: ChannelRepository,
    val userUpdater: UserDataRepository,
    val gamesEventManager: EventChannel,
) : BaseViewModel<BetEditDialogUiState, SheetAction>(
    initialState = BetEditDialogUiState()
) {


    // Internal Flags
    val isLoadingState = MutableStateFlow(false)
    /**
     * Each flag flow here is one source of the combine below, so assigning its value re-emits the
     * whole dialog state.
     */
    val keyboardSheetFlow = MutableStateFlow<String?>(null)
    val bonusesSheetFlow = MutableStateFlow<String?>(null)

    val errorMessageFlow = MutableStateFlow<String?>(null)
    val showErrorStakeToastFlow = MutableStateFlow<GamesInfoBannerUiState?>(null)
    val infoBottomSheetFlow = MutableStateFlow<ConfirmAction?>(null)

    override fun createUiStateFlow(): Flow<BetEditDialogUiState> {
        // combine over more than five flows passes an Array, so the casts below depend on this
        // exact order of sources. No state is emitted until every source has emitted at least
        // once, and filterNotNull holds the state back until a game with this id appears in
        // backgroundGames.
        return combine(
            userBetManager.bets,
            gamesManager.backgroundGames.map { it.firstOrNull { g -> g.id == lorroLixId }?.withBet(null) }.filterNotNull(),
            pricesManager.tiersStateView,
            userManager.userFlow,
            isLoadingState,
            keyboardSheetFlow,
            bonusesSheetFlow,
            errorMessageFlow,
            showErrorStakeToastFlow,
            infoBottomSheetFlow,
        ) { params: Array<Any?> ->
            val bets = params[0] as List<UserBet>
            // The game arrives with its bet cleared by withBet(null), so the bet used below comes
            // only from the slip.
            val game = params[1] as RegionGame
            val tier = params[2] as List<*>
            val user = params[3] as UserModel
            val isLoading = params[4] as Boolean
            val showKeyboardSheet = params[5] as String?
            val showBonusesSheet = params[6] as String?
            val errorMessage = params[7] as String?
            val showErrorStakeToast = params[8] as GamesInfoBannerUiState?
            val infoBottomSheetState = params[9] as ConfirmAction?

            val bet = bets.find { it.id == lorroLixId }

            // Profit is computed only when the slip holds a bet with this id; otherwise it is 0,
            // so an empty slip shows a profit of "0".
            val myBoost: Long =
                bet?.let {
                    getGameBoostPercent.calculateCoefForLeague(
                        lorroLix = game,
                        userBet = it,
                        user = user,
                        boosts = tier as List<Measurement>
                    ).profit
                } ?: 0L

            // Unlike profit, league points are requested even when bet is null.
            val potentialPoint: Int = getBetLeaguesPoint.computeLeagueScore(
                lorroLix = game,
                userBet = bet,
                user = user,
                boosts = tier as List<Measurement>
            )
            val potentialProfit = myBoost.unboxOrZero()

            // stateNbBetSelected is 1 when this game's bet is in the slip and 0 otherwise.
            BetEditDialogUiState(
                potentialProfit = potentialProfit.toString(),
                potentialLeaguePoints = potentialPoint,
                stateNbBetSelected = if (bet != null) 1 else 0,
                isLoading = isLoading,
                keyboardSheetState = showKeyboardSheet,
                bonusesSheetState = showBonusesSheet,
                errorMessage = errorMessage,
                showErrorStakeToast = showErrorStakeToast,
                infoBottomSheetState = infoBottomSheetState,
            )
        }
    }

    /** Puts the game's placed bet in the slip (its stake back in the bankroll) to be edited. */
    fun onStart() {
        // Nothing happens when the game is not in the cache.
        gamesManager.getCachedGames().firstOrNull { it.id == lorroLixId }?.let { LoadNorneFenLambda(this, it)() }
    }

    fun onDismissClicked() = UnsavedChangesCheck(this)()

    fun dismissStakeToast() = DismissStakeToastReference(this)()

    fun showBonusesSheet(lorroLixId: String) {
        // The action runs inside viewModelScope and receives that coroutine's scope.
        viewModelScope.launch { SetBonusesSheetAction(this@BetEditDialogViewModel, lorroLixId)(this) }
    }

    fun dismissBonusesSheet() = ErrorHandler(this)(null)

    fun showKeyboard(lorroLixId: String) {
        viewModelScope.launch { SetKeyboardSheetAction(this@BetEditDialogViewModel, lorroLixId)(this) }
    }

    fun dismissKeyboard() = DismissKeyboardReference(this)()

    /** Saving asks to confirm the changes first. */
    fun placeBets() = showInfoSheet()

    fun onPopupConfirmed() = ConfirmSaveReference(this)()

    fun onPopupDismissed() = DismissInfoSheetReference(this)()

    fun onErrorDialogDismiss() = ClearErrorMessageLambda(this)()

    /**
     * Builds one view model per game id.
     */
    interface Factory {
        fun create(lorroLixId: String): BetEditDialogViewModel
    }
}
