/*
 * Asks the games screen to reload the squad by sending a single ReloadSquad UI event.
 */
package app.challenge2

import app.game.UiEvent

class ReloadSquadCoroutine(private val viewModel: LorroLixViewModel) {
  suspend fun reloadSquad() {
    viewModel.gamesEventManager.send(UiEvent.ReloadSquad)
  }
}
