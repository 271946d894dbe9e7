/*
 * Times a visit to the feed and reports it when the feed is hidden. Callers set startTime and add
 * shown post ids through addDisplayedPosts. On each app background event, or a direct
 * reportFeedHidden call, both are taken under the instance lock. The ids are then compared with
 * those stored in shared preferences, the union is stored, and a LeaveHighlightsEvent is sent.
 */
package activity

import timber.log.Timber
import android.content.Context
import app.logging.Analytics
import app.ui4.launchCollection
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.Duration

class FeedTracker(context: Context, lifecycleObserver: AppLifecycleObserver) {

    /**
     * Null means no visit is open. reportFeedHidden clears it, so each value set here yields at
     * most one report.
     */
    var startTime: h90.h_2? = null

    private val prefs = context.getSharedPreferences("FeedTracking", Context.MODE_PRIVATE)

    private val scope: CoroutineScope = GlobalScope

    /**
     * Swapped for a new set on each report. Reads and writes are guarded by the instance lock.
     */
    private var displayedPostIds = mutableSetOf<String>()

    init {
        lifecycleObserver.backgroundEvents().onEach {
            reportFeedHidden()
        }.launchCollection(scope, Dispatchers.Default)
    }

    fun reportFeedHidden() {
        scope.launch(Dispatchers.Default) {
            val startTime: h90.h_2
            val currentDisplayedPostIds: Set<String>
            synchronized(this@FeedTracker) {
                // With no start time the coroutine ends here, and the collected ids are kept for
                // the next report.
                startTime = this@FeedTracker.startTime ?: return@launch
                this@FeedTracker.startTime = null

                currentDisplayedPostIds = displayedPostIds
                displayedPostIds = mutableSetOf()
            }

            val postIDs = prefs.getStringSet("DISPLAY_IDS", emptySet()) ?: emptySet()

            // Example: displayed {a, b} and stored {b, c} give new {a}, so only ids never stored
            // before are counted.
            val newPostIDs = currentDisplayedPostIds - postIDs

            prefs.edit().putStringSet("DISPLAY_IDS", postIDs + newPostIDs).apply()

            // Example: 90,500 ms between the two values gives a duration of 90.
            val interval = Duration.between(startTime, h90.h_2.K())
            // Elapsed time in whole seconds
            val duration = interval.toMillis() / 1000

            val log = Timber.Forest
            log.tag("FeedTrackingService")
            log.d("feedIsHide -> duration:$duration postIdsDisplayed:$currentDisplayedPostIds newIds:$newPostIDs")

            Analytics.trackEvent(LeaveHighlightsEvent(duration, newPostIDs.count()))
        }
    }

    fun addDisplayedPosts(postIds: List<String>) {
        scope.launch(Dispatchers.Default) {
            synchronized(this@FeedTracker) {
                displayedPostIds.addAll(postIds)
            }
        }
    }
}
