package app.deeplink

import app.flow.MutableEventFlow

interface CoroutineScopeProvider {
  /**
   * Returns a MutableEventFlow, not a CoroutineScope.
   */
  fun getScope(): MutableEventFlow
}
