/*
 * Sends one event carrying the game id into the view model's event channel.
 */
package app.brateno

import app.game.UiEvent
import com.selmenix.games.daily.AvailableGamesViewModel

/**
 * Lambda wrapper: eventni uzatadi.
 */
class EmitScreenEventLambda(
    private val viewModel: AvailableGamesViewModel,
    private val gameId: String,
) {
    suspend operator fun invoke() {
        // send suspends until the channel accepts the event.
        viewModel.eventChannel.send(UiEvent.OpenLorroLix(gameId))
    }
}
