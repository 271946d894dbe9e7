/*
 * Holds at most one pending deeplink match in a state flow. Each provider's flow is collected in
 * the global scope on the default dispatcher, and a match fills the slot only when it is empty.
 * The slot is emptied when the app goes to background, by clear or consume, by getCurrent with
 * consume set, or when a collectMatches filter accepts the match.
 */
package app.deeplink2

import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import app.deeplink.CoroutineScopeProvider
import app.deeplink.DeeplinkMatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import app.log.AppLog
import app.ui4.launchCollection

class DeeplinkManager(
    providers: Array<out CoroutineScopeProvider>,
    appsLifecycleObserver: AppLifecycleObserver
) {
    /**
     * Null means no match is pending. A StateFlow keeps its latest value, so a collector that
     * starts later still sees a match that arrived earlier.
     */
    private val state = MutableStateFlow<DeeplinkMatch?>(null)

    val stateView = state

    /** The pending match, under the name the shop reads it by. */
    val deeplinkFlow get() = stateView

    init {

        providers.forEach { provider ->

            provider.scope.onEach { match ->
                AppLog.forest.setExplicitTag("DeepLinkManager")
                AppLog.forest.verbose("DeeplinkMatch -> $provider $match -- ${state.value}")

                // Keep the first pending match until it is consumed or cleared.
                state.compareAndSet(null, match)
            }.launchCollection(GlobalScope, Dispatchers.Default)
        }

        // Going to background drops any unhandled match, so readers get null afterwards.
        appsLifecycleObserver.backgroundFlow().onEach {
            state.value = null
        }.launchCollection(GlobalScope, Dispatchers.Default)
    }

    fun clear() {
        state.value = null
    }

    /** Drops the match once the caller has handled it; the same as [clear]. */
    fun consume() = clear()

    /**
     * Clears the slot only when a match was present, because also runs only on a non-null value.
     */
    suspend fun getCurrent(consume: Boolean): DeeplinkMatch? = state.value?.also {
        if (consume) state.value = null
    }

    /**
     * Returns null both when nothing is pending and when the pending match is not a T. With
     * consume set, a match of another type is still cleared.
     */
    suspend inline fun <reified T : DeeplinkMatch> getCurrentOfType(consume: Boolean): T? {
        return getCurrent(consume) as? T
    }

    /**
     * Never returns on its own, because a StateFlow does not complete. Cancel the calling
     * coroutine to stop it.
     */
    suspend fun collectMatches(filter: suspend (DeeplinkMatch) -> Boolean) {
        state.collect(MatchFilter(filter, this))
    }

    /**
     * Accepting a match clears the slot, and the flow then emits null, which the early return
     * skips. A rejected match stays pending.
     */
    private class MatchFilter(private val filter: suspend (DeeplinkMatch) -> Boolean, private val manager: DeeplinkManager): FlowCollector<DeeplinkMatch?> {
        private suspend fun handleMatch(match: DeeplinkMatch?) {
            if (match == null) return

            if (filter.invoke(match)) {
                manager.state.value = null
            }
        }

        override suspend fun emit(value: DeeplinkMatch?) {
            handleMatch(value)
        }

    }
}
