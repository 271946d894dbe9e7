package app.games.ui3

import games.GameEvent

/**
 * Singleton default for callers that ignore this event; the event is dropped.
 */
object NoopGameCellAction : (GameEvent) -> Unit {
    override fun invoke(event: GameEvent) {
        // Default callback: does nothing.
    }
}
