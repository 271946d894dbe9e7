/*
 * Defines a parameterless analytics event, shared as one object instance.
 */
package ad

import app.logging.AnalyticsEvent

object UnlockDailyPackAd : AnalyticsEvent("unlock daily pack ad")
