/*
 * Forwards a load request to the view model's shared event channel.
 */
package app.weltavik

import app.game.UiEvent

class GamesEventLoader(private val viewModel: WeltaVikViewModel) {
    suspend fun load() {
        viewModel.gamesEventManager.send(UiEvent.Load)
    }

}
