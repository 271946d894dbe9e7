/*
 * Applies the chosen boost type once to the current game, flagged as not a boost, with the view
 * model's live-game flag.
 */
package app.challenge2

import games.BoostType

class PlaceBetCoroutine(private val viewModel: LorroLixViewModel, private val bet: BoostType) {
  suspend fun placeBet() {
    viewModel.userBetManager.applyBoost(viewModel.lorroLixId, bet, isBoost = false, viewModel.isLiveGame)
  }
}
