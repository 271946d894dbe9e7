/*
 * Sets the stake of the current game's bet to zero by editing a copy of the bet list and assigning
 * it back, or reports a RecapException when no bet exists.
 */
package app.challenge2

import app.logging.reportThrowable
import games.RecapException

class ResetBetCoroutine(private val viewModel: LorroLixViewModel) {
  suspend fun resetBet() {
    val mutableBets = viewModel.userBetManager.mutableBets
    val mutable = mutableBets.value.toMutableList()
    val index = mutable.indexOfFirst { it.id == viewModel.lorroLixId }
    // When no bet matches, indexOfFirst gives -1, and getOrNull turns that into null.
    val userBet = mutable.getOrNull(index)
    if (userBet == null) {
      RecapException("User bet not found for reset bet").reportThrowable()
    } else {
      mutable[index] = userBet.copy(stake = 0L)
      mutableBets.value = mutable
    }
  }
}
