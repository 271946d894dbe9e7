/*
 * Seeds the user bet list with the edited bet's summary, or with an empty list when it has no bet.
 * It then adds that bet's stake to the user's bankroll.
 */
package app.jalvedor

import app.challenge3.RegionGame
import app.ui4.unboxOrZero
import games.toSummary

class LoadNorneFenLambda(private val viewModel: BetEditDialogViewModel, private val bet: RegionGame) {
    operator fun invoke() {
        val currentBet = bet.bet
        if (currentBet == null) {
            viewModel.userBetManager.mutableBets.value = emptyList()
        } else {
            val summary = bet.toSummary()
            // When no summary can be built, the list keeps its earlier value.
            if (summary != null) {
                viewModel.userBetManager.mutableBets.value = listOf(summary)
            }
        }
        // Give the stake of the bet being edited back to the bankroll
        val stake = currentBet?.stake.unboxOrZero()
        // For example, a bankroll of 100 and a stake of 20 become 120.
        val user = viewModel.userManager.getUser()
        viewModel.userManager.userState.value = user.copy(bankroll = user.bankroll + stake)
    }
}
