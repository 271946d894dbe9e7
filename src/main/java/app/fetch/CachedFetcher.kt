package app.fetch

import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import app.log.AppLog

// Generic fetcher with a cached value; by default serves from cache, and calls the fetcher again once invalidated
class CachedFetcher<T> internal constructor(
    private val fetcher: suspend () -> Result<T>,
    private val scope: CoroutineScope,
    appLifecycleObserver: AppLifecycleObserver,
    private val debugQueryName: String,
    observe: Boolean,
) {
    // Stores the state of the cached | fetched value
    private val state = MutableStateFlow<T?>(null)

    val flow: Flow<T>

    // Whether or not the cached value is now invalidated (and needs to be refetched)
    private var invalidated: Boolean = false

    init {
        // Every emission of the lifecycle observer invalidates the cached value
        appLifecycleObserver.isAppInForeground().onEach {
            // Any emission, including the initial value and a move to background, marks the cache
            // stale, so the next read calls the fetcher.
            invalidated = true
        }.launchIn(scope)

        // When data is observed, handle case where state has never been read before by fetching
        flow = if (observe) {
            SubscriptionFlow(state.onSubscription {
                AppLog.forest.verbose("[$debugQueryName] onSubscription invalidate:$invalidated")
                // Runs for each new collector; it fetches only when invalidated, and a success
                // reaches collectors through state.
                internalFetch()
            })
        } else {
            ValueFlow(state)
        }

        // On boot, assume we are invalidated, so we'll fetch when we've started observing
        invalidated = true
    }

    private suspend fun internalFetch(): Result<T> {
        AppLog.forest.verbose("[$debugQueryName] internalFetch invalidate:$invalidated")
        // If we're not invalidated & have a cached value, use it
        if (!invalidated) {
            // With nothing cached (e.g. while the first fetch is in flight), this returns
            // "No data".
            return state.value?.let { Result.success(it) } ?: Result.failure(Exception("No data"))
        }

        // Cleared before the fetcher runs, so reads during an in-flight fetch get the cached value
        // instead of starting a second fetch.
        invalidated = false

        // Fetch data from parent, and potentially set to handle reads to the observable version
        val result = fetcher()

        // Make sure we don't keep failures in the cache, it should be reattempted later
        if (result.isSuccess) {
            // A failure leaves the previous value in place.
            state.value = result.getOrNull()
        }

        if (result.exceptionOrNull() != null) {
            invalidated = true
            AppLog.forest.logWithThrowable(result.exceptionOrNull()!!, "[$debugQueryName] internalFetch")
        }

        return result
    }

    // Reads the actual underlying data
    suspend fun fetch(): Result<T> = scope.async {
        AppLog.forest.verbose("[$debugQueryName] fetch invalidate:$invalidated")
        internalFetch()
    }.await()

    // Allows us to get the cached value
    fun getCachedValue(): T? = state.value

    // Forces a refetch
    suspend fun invalidateAndFetch(): Result<T> {
        AppLog.forest.verbose("[$debugQueryName] invalidateAndFetch invalidate:$invalidated")
        invalidated = true
        return fetch()
    }

    fun update(updateCall: (T) -> T) {
        // Does nothing, and never calls updateCall, while nothing is cached.
        state.value = state.value?.let { value ->
            updateCall(value)
        }
    }

    // Factory with parent dependencies
    class Factory<T>(private val appLifecycleObserver: AppLifecycleObserver) {
        fun create(
            fetcher: suspend () -> Result<T>,
            scope: CoroutineScope,
            debugQueryName: String
        ) = CachedFetcher(fetcher, scope, appLifecycleObserver, debugQueryName, true)
    }
}
