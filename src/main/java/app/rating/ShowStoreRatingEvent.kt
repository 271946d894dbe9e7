/*
 * Analytics event "show store rating" with an is_native flag.
 */
package app.rating

import app.logging.AnalyticsEvent

class ShowStoreRatingEvent(native: Boolean) :
    AnalyticsEvent(
        "show store rating", mapOf("is_native" to native)
    )
