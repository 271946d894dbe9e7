/*
 * Holds the shared flow that carries deeplink matches. scope and events are the same object.
 */
package app.deeplink3

import app.deeplink.CoroutineScopeProvider
import app.deeplink.DeeplinkMatch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow

class DeepLinkRouter(private val matchers: Array<DeepLinkMatcher>) : CoroutineScopeProvider {

    /**
     * With default settings there is no replay or buffer. A value emitted while nothing collects
     * is lost.
     */
    internal val events = MutableSharedFlow<DeeplinkMatch>()
    override val scope: MutableSharedFlow<DeeplinkMatch> = events
    val coroutineScope = GlobalScope
}
