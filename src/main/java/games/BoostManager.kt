/*
 * Holds the user's pending bets as a state flow and changes their stakes and boost levels in
 * response to UI actions. Each change copies the current list, edits the matching entry and
 * assigns the whole list back to mutableBets, so the published list is never mutated in place.
 * Stake limits come from the user's league cap, multiplied for club members in getBoostCost, and
 * the user's bankroll minus all staked coins; calculateRemaining combines the two. When a step
 * cannot be taken in full, emitBetEvent tells the UI through the games event channel whether the
 * league cap or the balance stopped it.
 */
package games

import android.content.Context
import account.sync.UserSync
import androidx.appcompat.widget.o_2
import app.boost.BonusLevel
import app.challenge3.UserBet
import app.competition.models.UserModel
import flow.MutableStateFlow3
import flow.StateFlowFactory
import app.game.EventChannel
import app.game.UiEvent
import app.log.AppLog
import app.logging.reportThrowable
import app.ui4.unboxOrZero
import club.ClubSubscriptionManager
import com.selmenix.squad.R

class BoostManager(
    val context: Context,
    val userManager: UserSync,
    val gamesEventManager: EventChannel,
    val clubManager: ClubSubscriptionManager
) {
    /**
     * bets below is the same object as this flow, so reading either one gives the same list.
     */
    val mutableBets: MutableStateFlow3<List<UserBet>> = StateFlowFactory.create(emptyList())
    val bets = mutableBets

    suspend fun allIn(id: String) {
        val availableBets = mutableBets.value.toMutableList()
        val searchBetIndex = availableBets.indexOfFirst {
            id == it.id
        }
        // A missing id is reported and leaves the bets unchanged.
        val searchBet = availableBets.getOrNull(searchBetIndex) ?: run {
            reportThrowable(RecapException("User bet not found for All-in"))
            return
        }

        // No league or no cap gives null, and calculateRemaining then receives no cap at all.
        val leagueMaxBet =
            userManager.getUser().periodCompetitionLeague?.league?.maxNorneFenCoins?.toLong()

        // This repeats the cap calculation in getBoostCost; for example, a cap of 200 with a
        // multiplier of 3 gives 600.
        val userMaxStake = if (leagueMaxBet != null) {
            if (clubManager.isClubMember()) {
                leagueMaxBet * (clubManager.loadPaywallInfo()?.maxNorneFenMultiplier ?: 1)
            } else {
                leagueMaxBet
            }
        } else {
            null
        }

        val maxBetValue = calculateRemaining(
            user = userManager.getUser(),
            leagueMaxBetBoosted = userMaxStake,
            betId = id
        )

        // The remaining amount is added to the current stake rather than replacing it, because
        // calculateRemaining already subtracted this bet's stake from the cap.
        availableBets[searchBetIndex] = availableBets[searchBetIndex].copy(stake = searchBet.stake + maxBetValue)
        mutableBets.value = availableBets
    }

    fun removeBet(id: String) {
        // Every bet with this id is removed, and an unknown id leaves the list equal to before.
        mutableBets.value = bets.value.filter { it.id != id }
    }

    /**
     * For a club member whose paywall info has no multiplier, the multiplier falls back to 1, so
     * the plain league cap is returned.
     */
    suspend fun getBoostCost(): Long? {
        val leagueMaxBet =
            userManager.getUser().periodCompetitionLeague?.league?.maxNorneFenCoins?.toLong()

        return if (clubManager.isClubMember()) {
            val maxNorneFenMultiplier = clubManager.loadPaywallInfo()?.maxNorneFenMultiplier ?: 1
            leagueMaxBet?.times(maxNorneFenMultiplier)
        } else {
            leagueMaxBet
        }
    }

    fun  calculateRemaining(
        user: UserModel,
        leagueMaxBetBoosted: Long?,
        betId: String,
    ): Long {
        // This bet's own stake is taken off the cap, because the cap limits each single bet; a
        // null cap stays null.
        val leagueMaxBetWithoutCurrentBet = leagueMaxBetBoosted?.minus(
            bets.value.find { it.id ==  betId }?.stake.unboxOrZero()
        )


        // All bets, including this one, are subtracted from the bankroll.
        val allBetsAmount = bets.value.sumOf { it.stake }

        return o_2.a(leagueMaxBetWithoutCurrentBet, user.bankroll - allBetsAmount) ?: 0L

    }



    suspend fun emitBetEvent(
        leagueMaxBetBoosted: Long?,
        newBetAmount: Long,
        buttonCost: Int,
        isInEditMode: Boolean
    ) {
        // LeagueCap is sent only when a cap exists and the step would go over it; for example, a
        // cap of 500, a bet of 480 and a step of 50 give 530, which is over the cap. Every other
        // case is reported as not enough coins.
        gamesEventManager.send(
            if (leagueMaxBetBoosted != null && newBetAmount + buttonCost > leagueMaxBetBoosted) {
                UiEvent.GameEvent.LeagueCap(
                    leagueName = userManager.getUser().periodCompetitionLeague?.league?.name.orEmpty(),
                    leagueCapCoins = leagueMaxBetBoosted,
                    isInEditMode = isInEditMode
                )
            } else {
                UiEvent.GameEvent.NotEnoughCoins(
                    message = context.getString(R.string.games_bet_flow_bet_not_enough),
                    isInEditMode = isInEditMode
                )
            }
        )
    }

    suspend fun computeBoostedBet(
        currentBet: Long,
        boostType: BoostType,
        betId: String,
        isInEditMode: Boolean,
    ): Long {
        val leagueMaxBetBoosted = getBoostCost()

        val remainingBetamount = calculateRemaining(userManager.getUser(), leagueMaxBetBoosted, betId = betId)

        // Step size depends on the size of the current bet
        val buttonCost = when (currentBet) {
            in 11..<101 -> 10
            in 101..<1001 -> 50
            else -> if (currentBet >= 1001) 100 else 1
        }
        // The step is 1 up to 10, 10 from 11 to 100, 50 from 101 to 1000 and 100 above that; a bet
        // of 250 therefore moves by 50.
        return when (boostType) {
            BoostType.BONUS -> {
                // If the full step doesn't fit, the UI is told why and the bet grows by the
                // remaining amount instead.
                currentBet + if (buttonCost <= remainingBetamount) {
                    buttonCost.toLong()
                } else {
                    emitBetEvent(
                        leagueMaxBetBoosted = leagueMaxBetBoosted,
                        newBetAmount = currentBet,
                        buttonCost = buttonCost,
                        isInEditMode = isInEditMode
                    )
                    remainingBetamount
                }
            }

            // The step is subtracted and the result is clamped at zero; for example, 105 becomes
            // 55, and 0 becomes 0 instead of -1.
            BoostType.BLOCKER -> {
                (currentBet - buttonCost).takeIf { it >= 0 } ?: 0
            }
        }
    }

    suspend fun computeDecrementedBet(
        currentBet: Long,
        boostType: BoostType,
        betId: String,
        isInEditMode: Boolean,
    ): Long {
        val leagueMaxBetBoosted = getBoostCost()

        val remainingBetamount = calculateRemaining(userManager.getUser(), leagueMaxBetBoosted, betId)
        // Here the step is always 1, whatever the size of the bet.
        val buttonCost = 1
        return when (boostType) {
            BoostType.BONUS -> {
                // BONUS adds one coin only while some room remains; otherwise the bet stays as it
                // is and an event explains why.
                if (remainingBetamount > 0) {
                    currentBet + buttonCost
                } else {
                    emitBetEvent(
                        leagueMaxBetBoosted = leagueMaxBetBoosted,
                        newBetAmount = currentBet,
                        buttonCost = buttonCost,
                        isInEditMode = isInEditMode
                    )
                    currentBet
                }
            }

            BoostType.BLOCKER -> {
                (currentBet - buttonCost).takeIf { it >= 0 } ?: 0
            }
        }
    }

    /**
     * Only the first bet with a matching id is changed; a null level is stored as given.
     */
    fun updateBlockers(id: String, useBlockerLevel: BonusLevel?) {
        // The tag is set on the shared logger before each verbose call.
        val timber = AppLog.forest
        timber.setExplicitTag("Boost_DEBUG")
        timber.verbose("updateBoost")
        val availableBets = mutableBets.value.toMutableList()
        val searchBetIndex = availableBets.indexOfFirst {
            id == it.id
        }
        if (searchBetIndex != -1) {
            availableBets[searchBetIndex] = availableBets[searchBetIndex].copy(useBlockerLevel = useBlockerLevel)
            mutableBets.value = availableBets
        } else {
            reportThrowable(RecapException("User bet not found for update blockers"))
        }

    }

    /**
     * This works the same way as updateBlockers but sets useBonusLevel, and it also reports a
     * missing id.
     */
    fun updateBoosts(id: String, useBonusLevel: BonusLevel?) {
        val timber = AppLog.forest
        timber.setExplicitTag("Boost_DEBUG")
        timber.verbose("updateBoost")
        val availableBets = mutableBets.value.toMutableList()
        val searchBetIndex = availableBets.indexOfFirst {
            id == it.id
        }
        if (searchBetIndex != -1) {
            availableBets[searchBetIndex] = availableBets[searchBetIndex].copy(useBonusLevel = useBonusLevel)
            mutableBets.value = availableBets
        } else {
            reportThrowable(RecapException("User bet not found for update boosts"))
        }
    }

    suspend fun applyBoost(
        id: String,
        boostType: BoostType,
        isBoost: Boolean,
        isInEditMode: Boolean,
    ) {
        val availableBets = mutableBets.value.toMutableList()
        val searchBetIndex = availableBets.indexOfFirst {
            id == it.id
        }
        // Unlike the other update methods, this one returns without reporting an unknown id.
        if (searchBetIndex == -1) {
            return
        }

        var currentBet: Long = availableBets[searchBetIndex].stake

        // When isBoost is false, the stake moves by the fixed step of 1; when it is true, the step
        // grows with the bet size.
        currentBet = if (!isBoost) {
            computeDecrementedBet(
                currentBet = currentBet,
                boostType = boostType,
                betId = id,
                isInEditMode = isInEditMode
            )

        } else {
            computeBoostedBet(
                currentBet = currentBet,
                boostType = boostType,
                betId = id,
                isInEditMode = isInEditMode
            )
        }

        // The index was found before the suspending calls above, and it is written into that
        // earlier copy, so any change made to mutableBets meanwhile is overwritten.
        availableBets[searchBetIndex] = availableBets[searchBetIndex].copy(stake = currentBet)

        mutableBets.value = availableBets
    }
}
