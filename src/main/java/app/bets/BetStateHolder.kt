/*
 * Bundles preferences, the global coroutine scope and one event flow that both eventFlow and
 * events reference.
 */
package app.bets

import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.GlobalScope

class BetStateHolder(val prefs: SharedPrefs) {
  val state: GlobalScope = GlobalScope
  val eventFlow: MutableSharedFlow<Unit> = MutableSharedFlow<Unit>()
  val events: MutableSharedFlow<Unit> = eventFlow
}
