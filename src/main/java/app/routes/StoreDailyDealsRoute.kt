/*
 * Links matching .*store/dailydeals map to the fixed StoreDailyDealsDeeplinkResponse.
 */
package app.routes

import app.deeplink.RegexPredicateDeeplinkMatcher
import deeplink.StoreDailyDealsDeeplinkResponse

class StoreDailyDealsRoute : RegexPredicateDeeplinkMatcher(
    regex = Regex(".*store/dailydeals"),
    response = { StoreDailyDealsDeeplinkResponse },
)
