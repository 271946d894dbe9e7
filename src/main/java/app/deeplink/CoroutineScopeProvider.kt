package app.deeplink

import app.flow.MutableEventFlow

interface CoroutineScopeProvider {
  /**
   * The matches this provider emits.
   */
  val scope: MutableEventFlow<DeeplinkMatch>
}
