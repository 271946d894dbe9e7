package app.bets

import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.flow.MutableSharedFlow
import q70.n1_2

class BetStateHolder(val prefs: SharedPrefs) {
  val state: n1_2 = n1_2.a
  val eventFlow: MutableSharedFlow<Unit> = MutableSharedFlow<Unit>()
  /**
   * This is the same mutable instance, so holders of events can also emit.
   */
  val events: MutableSharedFlow<Unit> = eventFlow
}
