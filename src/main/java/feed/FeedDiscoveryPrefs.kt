package feed

import androidx.core.content.edit
import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.flow.MutableStateFlow

class FeedDiscoveryPrefs(
    private val prefs: SharedPrefs,
) {
    // The stored flag is read, but discovery always starts hidden.
    private val _showDiscovery =
        MutableStateFlow(prefs.sharedPreferences.getBoolean("SHOULD_SHOW_FEED_DISCOVERY", true) && false)
    /**
     * Exposed as the mutable flow itself, so holders of it can also write it.
     */
    val showDiscovery = _showDiscovery

    suspend fun setShouldShowFeedDiscovery(value: Boolean) {
        // The choice is still written to preferences although the flow below ignores it.
        prefs.sharedPreferences.edit {
            putBoolean("SHOULD_SHOW_FEED_DISCOVERY", value)
        }
        val newValue = prefs.sharedPreferences.getBoolean("SHOULD_SHOW_FEED_DISCOVERY", true)
        // Discovery stays hidden whatever was stored.
        _showDiscovery.value = false
    }
}
