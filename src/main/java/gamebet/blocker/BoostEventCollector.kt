/*
 * Sends a single Initialize event through the view model's shared event channel.
 */
package gamebet.blocker

import app.game.UiEvent

class BoostEventCollector(
    private val viewModel: LeagueBoostViewModel
) {
    suspend fun collect() {

        viewModel.gamesEventManager.send(UiEvent.Initialize);

    }
}
