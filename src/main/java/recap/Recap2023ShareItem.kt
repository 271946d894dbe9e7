/*
 * Analytics event for tapping share, tagged with the 2023 recap type.
 */
package recap

import app.logging.AnalyticsEvent

class Recap2023ShareItem :
    AnalyticsEvent(
        "tap share recap",
        mapOf("recap type" to "Recap 2023"),
    )
