/*
 * Turns the last-seen game id preference into a flow. The listener pushes later changes into the
 * same channel.
 */
package app.lastseen

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

const val sharedPreferenceKey = "LAST_GAME_SEEN"

// Emits the stored last seen game id, then each later change of it
fun getLastSeenFlow(prefs: SharedPreferences): Flow<String> = callbackFlow {
    val listener = LastSeenListener(this, prefs)
    // The listener is registered before the first read, so a write landing in between is still
    // delivered.
    prefs.registerOnSharedPreferenceChangeListener(listener)
    trySend(prefs.getString(sharedPreferenceKey, "") ?: "")
    // The listener is unregistered when collection ends. The unlimited buffer lets trySend always
    // succeed.
    awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
}.buffer(Channel.UNLIMITED)
