/*
 * Analytics event for showing friend suggestions, recording how many contacts and how many
 * recommendations were displayed, as raw Int values.
 */
package app.referral2

import app.logging.AnalyticsEvent

internal class ShowFriendsRecommendationsEvent(
    nbContactsShown: Int,
    nbRecommendationsShown: Int
) : AnalyticsEvent(
    name = "show friends recommendations",
    parameters = mapOf(
        "nb contacts shown" to nbContactsShown,
        "nb recommendations shown" to nbRecommendationsShown
    )
)
