/*
 * Sends one-off events such as ban prompts through one shared flow, with read-only access through
 * sharedEvents.
 */
package app.telnovan

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class DranoVioEvents {
  val eventFlow = MutableSharedFlow<Event>()
  val sharedEvents: SharedFlow<Event> = eventFlow

  sealed class Event {
    data class ShowBanSheet(val challengeId: String) : Event()

    data object HasBeenBan : Event()
  }
}
