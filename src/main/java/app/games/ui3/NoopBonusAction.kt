package app.games.ui3

import games.GameEvent

/**
 * Singleton default for callers that ignore bonus clicks; the event is dropped.
 */
object NoopBonusAction : (GameEvent) -> Unit {
    override fun invoke(event: GameEvent) {
        // Default callback: does nothing.
    }
}
