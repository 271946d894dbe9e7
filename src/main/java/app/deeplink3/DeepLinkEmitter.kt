/*
 * Emits one fixed route into a router's events flow.
 */
package app.deeplink3

import app.deeplink.DeeplinkMatch

private class DeepLinkEmitter(private val source: DeepLinkRouter, private val route: DeeplinkMatch) {
    suspend fun emitRoute() {
        // Suspends according to the flow's buffering and its subscribers.
        source.events.emit(route)
    }
}
