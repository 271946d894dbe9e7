/*
 * Shows the user's spendable coins: the bankroll minus the summed stakes of current bets, never
 * below zero. The combine lambda keeps the previous bet total and amount in fields, so each state
 * is compared with the one before.
 */
package com.selmenix.games.ui.league.components.userCoins

import account.sync.UserSync
import app.lifecycle.BaseViewModel
import games.BoostManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ui.models.UserCoinsUi

internal class UserCoinsViewModel(
    userManager: UserSync,
    userBetManager: BoostManager,
) : BaseViewModel<UserCoinsUi, Unit>(initialState = UserCoinsUi()) {

    private var lastBet = 0L
    private var lastAmount = 0L
    private var initial = true

    /**
     * For example, a bankroll of 100 with stakes of 30 and 90 gives 0, not -20.
     */
    private val coinsState: Flow<UserCoinsUi> = combine(
        userManager.userFlow.map { it.bankroll },
        userBetManager.bets.map { it.sumOf { it.stake } },
    ) { bankroll, bet ->
        val amount = (bankroll - bet).coerceAtLeast(0L)
        if (initial) {
            // The first emission only records the starting amount, without animation.
            initial = false
            lastBet = bet
            lastAmount = amount
            UserCoinsUi(bankroll = amount, coinsClickEnable = true)
        } else {
            // Animates only when the previous bet total was zero and the amount rose: 100 to 150
            // with lastBet 0 animates, but not with lastBet 50.
            val newUi = UserCoinsUi(
                bankroll = amount,
                isAnimationEnable = lastBet == 0L && lastAmount < amount,
                coinsClickEnable = true,
            )
            // Updated after newUi is built, so the check above sees the previous values.
            lastBet = bet
            lastAmount = amount
            newUi
        }
    }

    override fun createUiStateFlow(): Flow<UserCoinsUi> = coinsState

}
