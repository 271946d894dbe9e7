package tracking

import android.content.Context

/**
 * Holds the id that analytics events are attributed to once the user is known. The Amplitude
 * service itself is not reached from here; events go through app.logging.Analytics.
 */
class AmplitudeTracker(private val context: Context) {
    var userId: String? = null
        private set

    fun setUserId(id: String?) {
        userId = id
    }
}
