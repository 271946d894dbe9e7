/*
 * Holds what a PubNub auth load needs: the fetcher, the prefs store holding the cached token and
 * the scope that startTokenLoad launches in; pendingAuth keeps the running load.
 */
@file:OptIn(DelicateCoroutinesApi::class)

package account.sync

import api.PubnubAuthData
import api.PubnubAuthFetcher
import app.launch.LaunchController
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

class PubnubAuthCoordinator(
    val authApiClient: PubnubAuthFetcher,
    val authManager: LaunchController,
    val sharedPrefs: SharedPrefsStore,
) {
    val job = GlobalScope
    var pendingAuth: Deferred<Result<PubnubAuthData>>? = null
}
