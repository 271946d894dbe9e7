package app.challenge2

import games.GameEvent
import kotlinx.coroutines.delay

class PollBetCoroutine(private val viewModel: LorroLixViewModel, private val bet: GameEvent) {
  suspend fun pollBet() {
    // Loops until the coroutine is cancelled, boosting every 200 ms.
    while (true) {
      viewModel.userBetManager.applyBoost(viewModel.lorroLixId, bet, isNavigationBet = true, viewModel.isLiveGame)
      delay(200)
    }
  }
}
