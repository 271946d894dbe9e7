package app.games.ui3

import games.GameEvent

/**
 * Singleton default for callers that ignore cell selection; the event is dropped.
 */
object NoopCellSelectAction : (GameEvent) -> Unit {
    override fun invoke(event: GameEvent) {
        // Default callback: does nothing.
    }
}
