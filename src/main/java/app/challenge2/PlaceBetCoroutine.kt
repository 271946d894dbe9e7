package app.challenge2

import games.GameEvent

class PlaceBetCoroutine(private val viewModel: LorroLixViewModel, private val bet: GameEvent) {
  suspend fun placeBet() {
    // A single boost with isNavigationBet false; PollBetCoroutine repeats it with true.
    viewModel.userBetManager.applyBoost(viewModel.lorroLixId, bet, isNavigationBet = false, viewModel.isLiveGame)
  }
}
