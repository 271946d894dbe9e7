/*
 * A provider fed by publish. Its shared flow has no replay, so a match published while nothing
 * collects is lost.
 */
package app.deeplink2

import app.deeplink.CoroutineScopeProvider
import app.deeplink.DeeplinkMatch
import kotlinx.coroutines.flow.MutableSharedFlow

class EventDeeplinkProvider : CoroutineScopeProvider {
    private val events = MutableSharedFlow<DeeplinkMatch>()

    override val scope = events
    suspend fun publish(match: DeeplinkMatch) {
        events.emit(match)
    }
}
