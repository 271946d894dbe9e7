/*
 * Holds the stake typed on a bet keyboard for one game id and turns it into keyboard UI state. The
 * digit, set and backspace actions each run in viewModelScope and write stakeState. maxStakeState
 * is the same flow instance. createUiStateFlow combines it with bets, user, bonus tiers, club
 * membership and paywall info to produce the potential win, a limit message and the preset
 * amounts. onStart passes any existing bet for this id to StakeSyncJob. onEnd saves the stake into
 * the bet list when it is within the limit, then dismisses.
 */
package app.bet.keyboard

import account.sync.UserSync
import android.content.Context
import app.betting2.CoefCalculator
import app.bonus2.Measurement
import app.billing.BoostTiersRepository
import app.bundle.SelvaTiaInfo
import app.challenge3.UserBet
import app.competition.models.UserModel
import app.games.banner.GamesInfoBannerUiState
import app.games.banner.GamesInfoClubBannerUiState
import app.lifecycle.BaseViewModel
import app.log.AppLog
import app.ui4.formatLong
import app.ui4.unboxOrZero
import club.ClubSubscriptionManager
import com.selmenix.squad.R
import games.BoostManager
import games.GamesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class BetKeyboardViewModel(
    val context: Context,
    val lorroLixId: String,
    val userBetManager: BoostManager,
    val userManager: UserSync,
    val bonusesManager: BoostTiersRepository,
    val getGameBoostPercent: CoefCalculator,
    val gamesManager: GamesRepository,
    val clubManager: ClubSubscriptionManager,
) : BaseViewModel<GameKeyboardUiState, StakeDismissEvent>(GameKeyboardUiState()) {

    /**
     * Amount typed on the keypad; it starts at 0 until an action writes to it.
     */
    val stakeState: MutableStateFlow<Long> = MutableStateFlow(0L)
    /**
     * This is the same MutableStateFlow instance as stakeState, not a separate limit, so every
     * stake emission shows up here too.
     */
    val maxStakeState: MutableStateFlow<Long> = stakeState

    init {
        AppLog.Forest.setExplicitTag("Keyboard")
        AppLog.Forest.verbose("Init ViewModel with lorroLixId: $lorroLixId")
    }

    // The lower of the league stake cap and the coins left beside the user's other bets.
    fun maxStakeFor(user: UserModel, maxStake: Long?): Long =
        listOfNotNull(
            maxStake,
            user.bankroll - (userBetManager.bets.value.sumOf { it.stake } - userBetManager.bets.value.firstOrNull { it.id == lorroLixId }?.stake.unboxOrZero()),
        ).minOrNull() ?: 0L

    /**
     * The result is recomputed whenever the stake or any of the five other sources emits.
     */
    override fun createUiStateFlow(): Flow<GameKeyboardUiState> {
        val betsFlow = userBetManager.bets
        val userFlow = userManager.userFlow
        val tiersFlow = bonusesManager.tiersStateView
        val membershipFlow = clubManager.membershipFlow
        // Six flows is more than the typed combine overloads take, so the values arrive as an
        // array and are cast by index. Reordering the arguments means reordering the casts below.
        return combine(maxStakeState, betsFlow, userFlow, tiersFlow, membershipFlow, clubManager.paywallInfoFlow) { array ->
            val stake: Long = array[0] as Long
            @Suppress("UNCHECKED_CAST")
            val bets: List<UserBet> = array[1] as List<UserBet>
            val user: UserModel = array[2] as UserModel
            @Suppress("UNCHECKED_CAST")
            val tiers: List<Measurement> = array[3] as List<Measurement>
            val clubMember: Boolean = array[4] as Boolean
            val paywallInfo: SelvaTiaInfo = array[5] as SelvaTiaInfo
            // If the game is not in the cached list, the potential win is 0.
            val game = gamesManager.getCachedGames().find { it.id == lorroLixId }
            val potentialWin: Long = if (game != null) {
                val userBet = bets.find { it.id == lorroLixId }
                // The existing bet is copied with the typed stake so the calculator prices the
                // pending amount. With no bet for this id, null is passed.
                getGameBoostPercent.calculateCoefForLeague(game, userBet?.copy(stake = stake), user, tiers).profit
            } else {
                0L
            }
            // League stake cap, raised by the club multiplier for club members.
            val cond: Long? = (user.periodLeague?.league?.maxNorneFenCoins)?.toLong()?.let { coins ->
                if (clubMember) coins * paywallInfo.maxNorneFenMultiplier else coins
            }
            // Example: bankroll 1000, all bets staking 300, this game's bet staking 100 gives 1000
            // - (300 - 100) = 800. A league cap of 500 lowers that to 500.
            val available = maxStakeFor(user, cond)
            // A stake within the limit shows the potential win. A stake above the league cap shows
            // the cap message, with the club banner only for non-members. Anything else is below
            // the cap but above the coins left, so it shows the not-enough message.
            val event = when {
                stake <= available -> StakeEvent.PotentialStake(potentialWin)
                cond != null && stake > cond -> StakeEvent.StakeMessage(GamesInfoBannerUiState(
                    message = context.resources.getString(
                        R.string.games_bet_flow_bet_max_stake_league,
                        user.periodLeague?.league?.name.orEmpty(),
                        cond.formatLong(),
                    ),
                    clubBanner = if (clubMember) null else GamesInfoClubBannerUiState(paywallInfo.maxNorneFenMultiplier),
                ))
                else -> StakeEvent.StakeMessage(GamesInfoBannerUiState(
                    message = context.getString(R.string.games_bet_flow_bet_not_enough),
                ))
            }
            // The presets use integer division. For example, available 801 gives 200, 400 and 801.
            GameKeyboardUiState(
                stake = stake,
                description = event,
                defaultValues = StakeDefaultValues(
                    available / 4,
                    available / 2,
                    available,
                ),
            )
        }
    }

    /** The keyboard opens on the stake already placed on this game, if any. */
    fun onStart() {
        // Only the first bet matching this id is used. Without one, the stake stays at 0.
        userBetManager.bets.value.firstOrNull { it.id == lorroLixId }?.let { StakeSyncJob(this, it).sync() }
    }

    /**
     * Appends the pressed digit to the current stake in decimal form.
     */
    fun onClickKeyboard(digit: Long) {
        viewModelScope.launch { AppendDigitLambda(this@BetKeyboardViewModel, digit)() }
    }

    /**
     * Sets the stake outright, with no limit check at this point.
     */
    fun onChangeValue(value: Long) {
        viewModelScope.launch { SetStakeLambda(this@BetKeyboardViewModel, value)() }
    }

    /**
     * Removes the last digit. The stake falls back to 0 when no digits remain.
     */
    fun onErase() {
        viewModelScope.launch { BackspaceLambda(this@BetKeyboardViewModel)() }
    }

    /**
     * Saves the stake when it is within the limit. The dismiss event is sent in either case.
     */
    fun onEnd() {
        viewModelScope.launch { UpdateStakeLambda(this@BetKeyboardViewModel)() }
    }

    /**
     * Builds one view model per game id.
     */
    interface ViewModelFactory {
        fun create(lorroLixId: String): BetKeyboardViewModel
    }
}
