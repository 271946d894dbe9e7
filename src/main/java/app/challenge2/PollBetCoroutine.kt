/*
 * Applies the boost to the current game every 200 ms, flagged as a boost, and repeats until the
 * calling coroutine is cancelled.
 */
package app.challenge2

import games.BoostType
import kotlinx.coroutines.delay

class PollBetCoroutine(private val viewModel: LorroLixViewModel, private val bet: BoostType) {
  suspend fun pollBet() {
    while (true) {
      viewModel.userBetManager.applyBoost(viewModel.lorroLixId, bet, isBoost = true, viewModel.isLiveGame)
      delay(200)
    }
  }
}
