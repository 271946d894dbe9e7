package app.util.text

import app.youtube.player.PlayerHolder
import app.youtube.player.PlayerState

/**
 * Mode 0 expects a GameBonusBuilder.Scope and a Runnable. Any other mode expects a PlayerHolder
 * and a PlayerState; mismatched types throw at the cast.
 */
class DispatchTask(
  val mode: Int,
  val owner: Any,
  val payload: Any
) : Runnable {
  override fun run() {
    if (mode == 0) {
      // Runs the wrapped task, then releases the scope.
      val scope = owner as GameBonusBuilder.Scope
      val action = payload as Runnable
      // The finally block releases the scope even when the action throws.
      try {
        action.run()
      } finally {
        scope.release()
      }
      return
    }
    // Notifies every listener of the new player state.
    val holder = owner as PlayerHolder
    val state = payload as PlayerState
    for (listener in holder.player.listeners) {
      listener.onStateChange(holder.player.instance, state)
    }
  }
}
