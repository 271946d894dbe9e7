package app.logging

import timber.log.Timber
import com.amplitude.core.Amplitude
import com.amplitude.core.events.Identify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

object Analytics {
    /**
     * While this is null no request is sent, though logEvent still writes its log line.
     */
    var amplitudeClient: Amplitude? = null

    // The callers that name Analytics itself reach the Tracker.
    fun trackEvent(event: AnalyticsEvent) = Tracker.trackEvent(event)
    fun track(event: AnalyticsEvent) = Tracker.trackEvent(event)
    fun logEvent(eventName: String, eventProperties: Map<String, Any>?) = Tracker.logEvent(eventName, eventProperties)
    fun setProperties(properties: Map<String, Any?>?) = Tracker.setProperties(properties)
    fun setIntProperty(value: Int, propertyName: String) = Tracker.setIntProperty(value, propertyName)
    fun reportEvent(eventName: String, eventProperties: Map<String, Any>?) = Tracker.logEvent(eventName, eventProperties)
    /** Counts one more for the user property [property] (a "nb times ..." counter). */
    fun info(property: String) = Tracker.incrementProperty(property)

    /** The client and the tracker under the names some callers read them by. */
    val amplitude: Amplitude? get() = amplitudeClient
    val tracker: Tracker get() = Tracker

    object Tracker {
        val analytics: Amplitude? get() = amplitudeClient

        fun track(event: AnalyticsEvent) = trackEvent(event)

        fun logNamedEvent(eventName: String) = logEvent(eventName)

        /** Tracks that [activity] is shown, as the Amplitude screen-view event. */
        fun attach(activity: android.app.Activity) =
            logEvent("[Amplitude] Screen Viewed", mapOf("[Amplitude] Screen Name" to activity.javaClass.simpleName))

        /** Adds one to the user property; the same request as [setStringProperty]. */
        fun incrementProperty(property: String) = setStringProperty(property)

        fun setBooleanProperty(property: String, value: Boolean) {
            val identifyRequest: Identify = Identify()
            identifyRequest.set(property, value)
            amplitudeClient?.identify(identifyRequest, null)
        }

        fun setIntProperty(value: Int, propertyName: String) {
            val identifyRequest: Identify = Identify()
            identifyRequest.set(propertyName, value)
            amplitudeClient?.identify(identifyRequest, null)
        }

        fun setStringProperty(property: String) {
            val identifyRequest: Identify = Identify()
            identifyRequest.add(property, 1)
            amplitudeClient?.identify(identifyRequest, null)
        }

        // Logs and tracks the event from a coroutine
        fun trackEvent(event: AnalyticsEvent) {
            GlobalScope.launch(Dispatchers.Default) { logEvent(event.name, event.parameters) }
        }

        fun logEvent(eventName: String, eventProperties: Map<String, Any>? = null) {
            Timber.tag("amplitudeTrackingService")
            // The log entry is two blank lines, then "Event => name" and "Parameters" joined
            // straight to the map, e.g. "Parameters{a=1}" or "Parametersnull".
            Timber.d(buildString {
                append('\n')
                append('\n')
                append("Event").append(" => ").append(eventName)
                append('\n')
                append("Parameters").append(eventProperties)
            })
            amplitudeClient?.track(eventName, eventProperties)
        }

        fun setProperties(properties: Map<String, Any?>?) {
            // With no client nothing is built. Null or empty properties still send an empty
            // request.
            val client = amplitudeClient ?: return
            val identifyRequest = Identify()
            // Entries with a null value are skipped
            properties?.forEach { (key, value) ->
                if (value != null)
                    identifyRequest
                        .set(
                            key,
                            value
                        )
            }
            client.identify(
                identifyRequest,
                null
            )
        }
    }

    class TrackingEventListener : EventListener {
        override fun onEvent(event: AnalyticsEvent) {
            Tracker.trackEvent(event)
        }

        fun trackEvent(event: AnalyticsEvent) = onEvent(event)

        fun track(event: AnalyticsEvent) = onEvent(event)

        fun emit(event: AnalyticsEvent) = onEvent(event)

        /** Records the opening of a public profile: where from, whether a friend, and the club subscription. */
        fun openProfile(profile: app.profile.model.ProfileData) = Tracker.logEvent(
            "open public profile",
            mapOf(
                "origin" to profile.origin?.name.orEmpty(),
                "isFriend" to (profile.user.friendsStatus == app.user.FriendshipStatus.Added),
                "subscription" to if (profile.user.infos.clubSubscription != null) "club" else "none",
            ),
        )
    }
}
