/*
 * Runs two startup tasks in parallel for at most four seconds, then raises the shared
 * deep-link-ready flag and pauses briefly. One task waits for the first user emission, but only
 * while the bet state is enabled. The other reads the stored token's JWT subject and passes it to
 * the experiment manager. The flag is raised whether the tasks finish or time out.
 */
package com.selmenix.social

import com.auth0.android.jwt.JWT
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class DelayedFlagCoroutine(private val state: SocialStateHolder) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // On timeout this returns null and cancels both tasks, and execution still goes on to set
        // the flag.
        withTimeoutOrNull(4000L) {
            listOf(
                async {
                    if (state.authManager.betEnabledState.value) {
                        state.userManager.userFlow.first()
                    }
                },
                async {
                    // Any exception from reading or parsing the token becomes null, so identify
                    // still runs, with a null id.
                    var id: String? = runCatching {
                        val token: String = state.userManager.sharedPrefs.getUserToken()
                        var subject: String? = null
                        if (token.isNotEmpty() == true) {
                            subject = JWT(state.userManager.sharedPrefs.getUserToken()).subject
                        }
                        subject
                    }.getOrNull()
                    state.experimentManager.identify(id)
                }
            ).awaitAll()
        }
        state._isDeepLinkReady.value = true
        delay(300)
    }
}
