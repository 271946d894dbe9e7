/*
 * Bundles the game UI state use case with the experiment manager.
 */
package app.cards.usecases

import app.betting2.GetGameUiState
import app.game.ExperimentManager

class GameScreenDependencies(
    val getGameUiState: GetGameUiState,
    val experimentManager: ExperimentManager
) {
}
