/*
 * Logs whether the player chose to upgrade a card when offered.
 */
package gameplay

import app.logging.AnalyticsEvent

class AnswerPossibleCardUpgrade(wantUpgrade: Boolean) : AnalyticsEvent(
    "answer possible card upgrade",
    mapOf("want upgrade" to wantUpgrade)
)
