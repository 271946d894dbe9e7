/*
 * Builds a "watch ad" analytics event from ad availability, the ad id and the placement's value.
 */
package ad

import app.logging.AnalyticsEvent

class WatchAd(adAvailable: Boolean, id: String, placement: RewardedVideoPlacement) :
    AnalyticsEvent(
        "watch ad",
        mapOf(
            "ad available" to adAvailable,
            "ad id" to id,
            "rewarded video placement" to placement.value
        )
    )
