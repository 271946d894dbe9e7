package app.feed6

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the bottom bar shows the feed tab. It starts true: the home screen opens on the feed
 * (HomeContent's startRoute), so its tab is in the bar.
 */
class FeedEnabledHolder {
    val feedEnabledFlow = MutableStateFlow(true)
}
