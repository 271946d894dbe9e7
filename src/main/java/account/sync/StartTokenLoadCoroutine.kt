/*
 * Starts an async PubNub auth load in the coordinator's GlobalScope and stores its Deferred in
 * pendingAuth. A second call replaces pendingAuth without cancelling the first load. The cached
 * JSON is used when it decodes; otherwise the fetcher is called.
 */
@file:OptIn(DelicateCoroutinesApi::class)

package account.sync

import api.PubnubAuthData
import app.logging.reportFailure
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.coroutines.Dispatchers

internal fun PubnubAuthCoordinator.startTokenLoad() {
    pendingAuth = job.async(Dispatchers.Default) {
        // Prefer cached token from SharedPrefsStore
        val cached = try {
            sharedPrefs.getString()?.let { json ->
                sharedPrefs.json.decodeFromString<PubnubAuthData>(json)
            }
        } catch (e: Throwable) {
            // Any read or decode error counts as having no cache, so the load falls back to
            // fetching.
            null
        }
        if (cached != null) {
            Result.success(cached)
        } else {
            val result = authApiClient.fetchAuthData()
            if (result.isSuccess) {
                result.getOrNull().also { value ->
                    val stored = runCatching {
                        sharedPrefs.json.encodeToString(value)
                    }
                    stored.onSuccess { jsonStored -> sharedPrefs.setString(jsonStored) }
                    // A failed cache write is only reported; the fetched result is returned either
                    // way.
                    stored.reportFailure()
                }
            }
            result.reportFailure()
            result
        }
    }
}
