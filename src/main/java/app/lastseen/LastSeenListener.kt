/*
 * Forwards changes to the last-seen key into a producer channel. The value is re-read from the
 * stored prefs, and a missing value becomes an empty string.
 */
package app.lastseen

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

class LastSeenListener(
    private val collector: ProducerScope<String>,
    private val prefs: SharedPreferences
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPrefs: SharedPreferences?, key: String?) {
        // Changes to other keys, and null keys, are ignored.
        if (sharedPreferenceKey == key) {
            val lastGameSeen: String = prefs.getString(sharedPreferenceKey, "") ?: ""
            collector.trySend(lastGameSeen)
        }
    }
}
