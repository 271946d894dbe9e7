/*
 * Analytics event for claiming a league reward, tagged with the division id and a reward type.
 */
package app.league.actions

import app.logging.AnalyticsEvent

/**
 * Private, so callers can only build this event through the one-argument constructor below.
 */
data class ClaimLeagueReward private constructor(
    val divisionId: String,
    val leagueRewardType: EventType
) : AnalyticsEvent(
    name = "claim league reward",
    parameters = mapOf(
        "division id" to divisionId,
        "league reward type" to "progression"
    )
) {
    // The reward type is always progression.
    constructor(divisionId: String) : this(divisionId, EventType.Progression)
}
