/*
 * Builds the "claim reward" analytics event, passing the pass id, step, free flag and availability
 * to AnalyticsEvent as a property map.
 */
package app.pass.events

import app.logging.AnalyticsEvent

class ClaimRewardEvent(
    passID: String,
    passStep: Int,
    isRewardFree: Boolean,
    rewardAvailable: Boolean,
) : AnalyticsEvent(
    "claim reward",
    mapOf(
        "pass id" to passID,
        "is reward free" to isRewardFree,
        "pass step" to passStep,
        "reward available" to rewardAvailable,
    )
)
